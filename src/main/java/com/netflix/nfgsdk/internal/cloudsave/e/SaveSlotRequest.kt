/*
 * Saves one slot and reports the outcome through a SaveSlotCallback. The suspend valueOf passes
 * the slot to the inherited valueOf, then starts an IO coroutine. That coroutine rejects a slot
 * without data bytes, applies the slot returned for reqUuid, and then either completes at once
 * when offline or hands the slot to uploadSlot. After either branch it calls ServerError.persist.
 * onComplete resolves the final status, records it with cloudSaveCl and posts the result on the
 * main scope.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request.ResourceLocationType
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/*
Saves a slot through the local database and reports the result
to the caller's callback on the main thread.
 */
class SaveSlotRequest(
    callerGuid: String, reqSlotId: String,
    userAgent: UserAgent, netflixSdk: ResourceLocationType,
    databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase,
    private val slotInfo: SlotInfo,
    private val callback: CloudSave.SaveSlotCallback,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl,
    private val reqUuid: String = ServerError.randomId()
) :
    CloudSaveOperation(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {
    suspend fun valueOf() {
        valueOf(slotInfo)
        // The coroutine is launched and not joined, so valueOf returns before the save finishes;
        // an uncaught throwable inside it goes to saveUnhandledErrorToDb under reqUuid instead of
        // reaching the caller.
        CoroutineScope(Dispatchers.IO)
            .launch(CoroutineExceptionHandler { _ , throwable ->
                saveUnhandledErrorToDb(
                    "nf_cloudsave_OperationSaveSlot", throwable, reqUuid)}) {
            // A slot with null data bytes ends here with ERROR_VALIDATION, before anything is
            // applied or persisted.
            if (slotInfo.dataBytes == null){
                onComplete(CloudSaveStatus.ERROR_VALIDATION, reqSlotId(), null)
                return@launch
            }
            val conflictSlotInfo = valueOf(slotInfo, reqUuid)
            applySlot(conflictSlotInfo)
            // When isOffline holds for the app context values, the caller gets OK at once and no
            // upload is attempted.
            if (netflixSdk().appContext.values()
                    .let { ServerError.isOffline(it) }) {
                onComplete(CloudSaveStatus.OK, reqSlotId(), null)
                ServerError.persist(
                    callerGuid(),databaseManager())
            } else {
                uploadSlot("nf_cloudsave_OperationSaveSlot", conflictSlotInfo)
                ServerError.persist(
                    callerGuid(),databaseManager())
            }
        }
    }

    override fun onComplete(
        status: CloudSaveStatus,
        networkErrorString: String?,
        networkError: NetworkError?
    ) {
        // The reported status is whatever resolveStatus derives from the incoming status plus the
        // caller and current profile GUIDs.
        var currentStatus = ServerError.resolveStatus(status, networkErrorString,
            callerGuid(), userAgent().currentProfileGuid)
        cloudSaveCl.valueOf(CloudSaveWriteType.saveSlot,
            reqSlotId(), currentStatus.name, null)

        // Without a NetworkError the callback gets only a status; otherwise the tuple is logged
        // and conflictResolution is filled from the error.
        if (networkError == null) {
            MainScope().launch {
                val result = CloudSave.SaveSlotResult()
                result.status = currentStatus
                callback.onResult(result)
            }
            currentStatus.name
            return
        }
        ServerError.logSlotTuple(
            "nf_cloudsave_OperationSaveSlot", currentStatus, networkError)
        MainScope().launch {
            val result = CloudSave.SaveSlotResult()
            result.status = currentStatus
            result.conflictResolution = ServerError.toConflictResolution(networkError)
            callback.onResult(result)
        }
    }

}
