/*
 * Bridges the shared store's read result back into the suspended readDeviceIdFromStorage call. It
 * logs how long the read took and resumes with the stored token when there is one. Otherwise it
 * holds the device-id lock and resumes with null, so setDeviceId can release the lock later.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NoConnectionError
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeviceIdStoreCallback(
    private val startTime: Long,
    private val agent: DeviceAuthAgent,
    private val continuation: Continuation<String?>
):SharedDeviceIdStore.ReadCallback{
    override fun onRead(ngpDeviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        val endTime = Clock.now()
        Log.i(
            TAG, "${agent.agentLogTag} ngp_store " + "read done. Took: ${endTime - startTime}, data: $ngpDeviceIdStoreBlob"
        )
        NoConnectionError.valueOf(ngpDeviceIdStoreBlob)
        val token = ngpDeviceIdStoreBlob?.deviceIdToken
        if (token != null) {
            Log.i(TAG, "${agent.agentLogTag} onDeviceIdFromSharedStorage:: deviceIdToken found:${token}")
            continuation.resume(token)
        } else {
            Log.d(TAG, "${agent.agentLogTag} onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.")
            // The lock is held before resuming, so it is already in place when the agent goes on
            // to build the ESN and initialize MSL without a device id.
            agent.holdDeviceIdLock()
            continuation.resume(null)
        }
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"
    }
}
