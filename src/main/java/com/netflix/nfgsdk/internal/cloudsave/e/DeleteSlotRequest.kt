/*
 * Deletes one cloud save slot for a caller and reports the outcome to a DeleteSlotCallback.
 * prepare launches deleteSlot on the IO dispatcher, and any exception thrown there is logged,
 * mapped to a status and reported. When offline, the slot is handled locally and OK is reported at
 * once. Otherwise a local Slot is stored, a MutateSlotCall is sent, and handleResponse updates the
 * database rows according to the response status. Every outcome goes through sendResponse, which
 * records the write event and invokes the callback from MainScope.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request.ResourceLocationType as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse as SlotResponse
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.JSONException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * reqUuid defaults to a fresh ServerError.randomId() value, so each request instance carries its
 * own id unless the caller supplies one.
 */
class DeleteSlotRequest (
    private val callerGuid: String,
    private val callback: CloudSave.DeleteSlotCallback,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: NetflixSdk,
    private val databaseManager: CloudSaveDatabase,
    private val cloudSaveCl: CloudSaveCl,
    private val reqUuid: String = ServerError.randomId()
) {
    /**
     * Returns as soon as the coroutine is launched, so callers get no result here; the result
     * arrives only through the callback.
     */
    suspend fun prepare() {
        ServerError.persist(callerGuid, databaseManager)
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // The handler covers failures anywhere in deleteSlot, including storeSlot and the network
        // call, so the callback still receives a status derived from the exception.
        coroutineScope.launch(CoroutineExceptionHandler { _, exception ->
            ServerError.logException("nf_cloudsave_OperationDeleteSlot", netflixSdk, exception)
            val status = ServerError.statusFor(exception)
            sendResponse(status, reqSlotId)
        }) { deleteSlot() }
    }

    /**
     * Either only locks the slot and reports OK, or stores a local copy of the slot,
     * sends the delete request and handles its response.
     */
    suspend fun deleteSlot() {
        val context: Context = netflixSdk.appContext.values()
        // Offline, no server call is made and OK is reported before persist runs.
        if (ServerError.isOffline(context)) {
            databaseManager.values(callerGuid, this.reqSlotId)
            sendResponse(CloudSaveStatus.OK, this.reqSlotId)
            ServerError.persist(callerGuid, databaseManager)
        } else {
            // The payload is read with the REMOTE ordinal and then wrapped in a Slot marked with
            // the LOCAL ordinal. The delete request carries that payload together with reqUuid.
            val payload = databaseManager.AuthFailureError(callerGuid, this.reqSlotId, JSONException.REMOTE.ordinal)
            val slot = Slot(callerGuid, this.reqSlotId, null,
                JSONException.LOCAL.ordinal, payload, this.reqUuid)
            storeSlot(slot)

            //Make a Cloudsave api call to delete slot
            val resp = com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotCall(this.reqSlotId, payload, slot.requestUuid!!, userAgent).mutateSlot()

            handleResponse(slot, resp)
        }
    }

    /**
     * Store the Slot data in the DB and lock
     */
    private suspend fun storeSlot(slot: Slot) {
        databaseManager.values(callerGuid, this.reqSlotId)
        databaseManager.JSONException(slot)
    }

    /**
     * Updates the stored slot according to the server response and reports the result.
     */
    private suspend fun handleResponse(slot: Slot, response: SlotResponse) {
        // A null lookup for the response's slot and request id reports ERROR_NETWORK and returns
        // early, skipping the persist call at the end.
        databaseManager.JSONException(callerGuid, response.slotId, response.requestUuid) ?: run {
            sendResponse(CloudSaveStatus.ERROR_NETWORK, response.slotId)
            return
        }

        // Network errors are passed straight to the callback and also return before persist,
        // leaving the stored local copy in place.
        if (ServerError.isNetworkError(response.responseStatus)) {
            sendResponse(response.responseStatus, response.slotId)
            return
        }
        when(response.responseStatus) {
            CloudSaveStatus.OK -> {
                databaseManager.valueOf(callerGuid, reqSlotId, response.requestUuid)
                sendResponse(CloudSaveStatus.OK, response.slotId)
            }

            CloudSaveStatus.SLOT_CONFLICT -> {
                // Both the local and the remote copies are stored so that fetchSlotPair can read
                // them back as the conflict pair.
                databaseManager.valueOf(callerGuid, reqSlotId ,response.requestUuid) //updates reqSlotId row with server reqUUId

                //Add local slot as there can be conflict
                databaseManager.JSONException(ServerError.conflictSlot(callerGuid, slot))

                //Add remote slot as there can be conflict
                databaseManager.JSONException(ServerError.slotFromResponse(callerGuid, response))
                var conflictError = ServerError.fetchSlotPair(callerGuid, reqSlotId ,databaseManager)
                // Only this branch passes a conflict pair, which makes sendResponse fill in
                // conflictResolution.
                sendResponse(response.responseStatus, reqSlotId, conflictError)
            }

            CloudSaveStatus.ERROR_VALIDATION, CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID-> {
                databaseManager.valueOf(callerGuid, reqSlotId, response.requestUuid)
                // Only validation and unknown-slot errors make this second update with the REMOTE
                // ordinal.
                databaseManager.valueOf(callerGuid, reqSlotId, JSONException.REMOTE.ordinal)
                sendResponse(response.responseStatus, response.slotId)
            }

            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.valueOf(callerGuid, reqSlotId, response.requestUuid)
                sendResponse(response.responseStatus, reqSlotId)
            }

            else -> {
                databaseManager.valueOf(callerGuid, this.reqSlotId, response.requestUuid)
                sendResponse(response.responseStatus, reqSlotId)
            }
        }
        // Reached only after one of the when branches has run, not after the early returns above.
        ServerError.persist(callerGuid, databaseManager)
    }

    /**
     * Send deleteSlot status to the listener
     */
    private fun sendResponse(status: CloudSaveStatus, reqSlotId: String, conflictError: com.netflix.nfgsdk.internal.cloudsave.db.NetworkError? = null ) {
        // The status is resolved against the caller and the current profile guid, so the value
        // reported can differ from the status passed in.
        val resultStatus =
            ServerError.resolveStatus(status, reqSlotId, callerGuid, this.userAgent.currentProfileGuid)
        // The write event is always logged under the request's own reqSlotId, even when the
        // reqSlotId parameter comes from the response.
        cloudSaveCl.valueOf(
            CloudSaveWriteType.deleteSlot,
            this.reqSlotId,
            resultStatus.name, null)
        if (conflictError == null) {
            "sendResponse: status: ${resultStatus.name}"
            // MainScope runs the callback on the main dispatcher, not on the IO thread that
            // produced the result.
            MainScope().launch {
                val result = CloudSave.DeleteSlotResult()
                result.status = resultStatus
                callback.onResult(result)
            }
        } else {
            // Logs the conflicting slot pair before the callback receives the resolution built
            // from it.
            ServerError.logSlotTuple("nf_cloudsave_OperationDeleteSlot", resultStatus, conflictError)
            MainScope().launch {
                val result = CloudSave.DeleteSlotResult()
                result.status = resultStatus
                result.conflictResolution = ServerError.toConflictResolution(conflictError)
                callback.onResult(result)
            }
        }
    }
}
