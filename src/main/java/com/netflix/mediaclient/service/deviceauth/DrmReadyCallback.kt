/*
 * Turns DRM manager callbacks into the Status returned by initMsl. Ready resumes with
 * checkEsnMigration's result, an error is logged as a DRM event and passed on, and resource
 * reclaim resumes with OK. All three share one continuation, so only the first callback may resume
 * it; a second resume throws IllegalStateException.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.drm.DrmManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DrmReadyCallback(
    private val startTime: Long,
    private val continuation: Continuation<Status>,
    private val agent: DeviceAuthAgent
):DrmManager.Callback
{
    override fun onReady() {
        Log.d(TAG, "DRM manager is ready took=%d", Clock.now() - startTime)
        continuation.resume(agent.checkEsnMigration())
    }

    override fun onError(status: Status) {
        Log.w(TAG, "::init: drmError:: Failed to create MSL crypto registry $status")
        DeviceAuthAgent.logDrmError(
            status,
            null,
            "::init: drmError:: Failed to create MSL crypto registry"
        )
        continuation.resume(status)
    }

    override fun onResourceReclaimed() {
        Log.i(TAG, "::init: drmResourceReclaimed:: NOOP")
        continuation.resume(CommonStatus.OK)
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"
    }
}
