package com.netflix.nfgsdk.internal.cloudsave

import android.os.Handler
import android.os.Looper
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request

/**
 * The cloud save handed to the game. Reading and writing slots is the cloud-save job, which is not
 * in this build: without a signed-in player (this build signs no player in) each request is
 * answered with ERROR_UNKNOWN, on the main thread as the API promises.
 */
internal class values(
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.values,
    private val netflixSdk: Request.ResourceLocationType,
) : CloudSave {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun <R : CloudSave.CallbackResult> answer(result: R, callback: (R) -> Unit) {
        if (netflixSdk.platform.AuthFailureError().getAgent(UserAgent::class.java)?.isUserLoggedIn == true) {
            TODO("the cloud-save job is not in this build")
        }
        result.status = CloudSaveStatus.ERROR_UNKNOWN
        mainHandler.post { callback(result) }
    }

    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) =
        answer(CloudSave.GetSlotIdsResult().apply { slotIds = emptyList() }) { callback.onResult(it) }

    override fun readSlot(slotId: String, callback: CloudSave.ReadSlotCallback) =
        answer(CloudSave.ReadSlotResult()) { callback.onResult(it) }

    override fun saveSlot(slotId: String, data: SlotInfo, callback: CloudSave.SaveSlotCallback) =
        answer(CloudSave.SaveSlotResult()) { callback.onResult(it) }

    override fun deleteSlot(slotId: String, callback: CloudSave.DeleteSlotCallback) =
        answer(CloudSave.DeleteSlotResult()) { callback.onResult(it) }

    override fun resolveConflict(slotId: String, slotInfo: CloudSaveResolution?, callback: CloudSave.ResolveConflictCallback) =
        answer(CloudSave.ResolveConflictResult()) { callback.onResult(it) }
}
