/*
 * Resolves a cloud-save conflict for one caller and slot according to the chosen resolution, then
 * reports the outcome. valueOf starts values on an IO coroutine with an exception handler tagged
 * by the request id. values either marks the remote copy as kept, or rebuilds a local slot from
 * the stored copy, applies it and, when online, deletes or uploads it. Results pass through
 * onComplete, which maps the status, reports it to cloudSaveCl and calls the callback on the main
 * thread.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * reqUuid defaults to a fresh random id per request; it tags the exception handler and is stamped
 * on the kept slot.
 */
class ResolveConflictRequest(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: com.netflix.nfgsdk.internal.Request.ResourceLocationType,
    databaseManager: CloudSaveDatabase,
    private val resolution: CloudSaveResolution,
    private val callback: CloudSave.ResolveConflictCallback,
    private val cloudSaveCl: CloudSaveCl,
    private val reqUuid: String = ServerError.randomId(),
) : CloudSaveOperation(
    callerGuid = callerGuid,
    reqSlotId = reqSlotId,
    userAgent = userAgent,
    netflixSdk = netflixSdk,
    databaseManager = databaseManager
) {

    // Picks the conflicting copy, or else the local one, and turns it into the new local slot.
    private suspend fun findLocalSlotToKeep(): Slot? {
        var slot = databaseManager().findSlot(
            callerGuid(),
            reqSlotId(),
            com.netflix.nfgsdk.internal.cloudsave.db.JSONException.CONFLICT.ordinal
        )
        if (slot == null) {
            slot = databaseManager().findSlot(
                callerGuid(),
                reqSlotId(),
                com.netflix.nfgsdk.internal.cloudsave.db.JSONException.LOCAL.ordinal
            ) ?: return null
        }
        // Only the data is carried over: the state becomes LOCAL and cloudSaveGuid is cleared, so
        // a CONFLICT row with data D becomes a LOCAL row with D and this request's reqUuid.
        return Slot(
            callerGuid(),
            reqSlotId(),
            slot.data,
            com.netflix.nfgsdk.internal.cloudsave.db.JSONException.LOCAL.ordinal,
            cloudSaveGuid = null,
            reqUuid
        )
    }

    private suspend fun completeAndSync() {
        // Reports OK with no error, which resolveStatus in onComplete may still map to another
        // status.
        onComplete(CloudSaveStatus.OK, reqSlotId(), null)
        ServerError.persist(callerGuid(), databaseManager())
    }

    suspend fun valueOf() {
        callerGuid()
        reqSlotId()
        resolution.name
        val handler = createExceptionHandler("nf_cloudsave_OperationResolveConflict", reqUuid)
        // A new scope is used for each call, so valueOf returns once the work is launched, and
        // failures inside values reach the handler.
        CoroutineScope(Dispatchers.IO).launch(handler) {
            values()
        }
    }

    override fun onComplete(
        status: CloudSaveStatus,
        slotId: String?,
        error: com.netflix.nfgsdk.internal.cloudsave.db.NetworkError?
    ) {
        // The same mapped status goes to cloudSaveCl and to the callback.
        val resultStatus = ServerError.resolveStatus(status, slotId, callerGuid(), userAgent().currentProfileGuid)
        cloudSaveCl.AuthFailureError(resolution, slotId, resultStatus.name, null)
        MainScope().launch {
            callback.onResult(CloudSave.ResolveConflictResult().apply {
                this.status = resultStatus
            })

        }
    }

    suspend fun values() {
        // KEEP_REMOTE never reads or uploads local data and only updates the slot to the REMOTE
        // state.
        if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            databaseManager().updateSlot(
                callerGuid(),
                reqSlotId(),
                com.netflix.nfgsdk.internal.cloudsave.db.JSONException.REMOTE.ordinal
            )
            completeAndSync()
        } else {
            val slot = findLocalSlotToKeep()
            // With no conflict or local copy there is nothing to keep, yet the resolution still
            // reports OK.
            if (slot == null) {
                completeAndSync()
                return
            }
            applySlot(slot)
            val context: Context = netflixSdk().appContext.values()
            // When offline, the slot is kept locally and reported as OK, without any remote delete
            // or upload.
            if (ServerError.isOffline(context)) {
                completeAndSync()
                return
            }
            // A kept slot without data is deleted remotely instead of uploaded.
            if (slot.data == null) {
                // Its result reaches onComplete through onDeleteResult, so the callback receives
                // the delete status rather than OK.
                DeleteSlotRequest(
                    callerGuid(),
                    ::onDeleteResult,
                    reqSlotId(),
                    userAgent(),
                    netflixSdk(),
                    databaseManager(),
                    cloudSaveCl
                ).prepare()
            } else {
                uploadSlot("nf_cloudsave_OperationResolveConflict", slot)
            }
            ServerError.persist(
                callerGuid(),
                databaseManager()
            )
        }
    }

    private fun onDeleteResult(result: CloudSave.DeleteSlotResult) {
        onComplete(result.status, reqSlotId(), null)
    }
}
