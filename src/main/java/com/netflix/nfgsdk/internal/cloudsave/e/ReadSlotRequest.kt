/*
 * Reads one cloud save slot for the caller's profile and hands a ReadSlotResult to the callback on
 * the main thread. When ServerError.isOffline reports offline, valueOf answers at once from the
 * stored copies. Otherwise it starts an IO coroutine that looks up the local copy. If one exists,
 * it first runs a KEEP_LOCAL ResolveConflictRequest. checkConflict then asks for the remote state
 * and updates the database, and finishRead picks a status from the stored local/remote pair.
 * reportResult is the single exit, and the coroutine's exception handler also uses it.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ReadSlotRequest(
    private val callerGuid: String,
    private val callback: CloudSave.ReadSlotCallback,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: Request.ResourceLocationType,
    private val databaseManager: CloudSaveDatabase,
    private val cloudSaveCl: CloudSaveCl,
) {
    suspend fun valueOf() {
        ServerError.persist(callerGuid, databaseManager)
        // When offline, finishRead gets OK as its starting status, and its offline check still
        // turns an empty pair into ERROR_UNKNOWN_SLOT_ID.
        if (ServerError.isOffline(netflixSdk.appContext.values())) {
            finishRead(CloudSaveStatus.OK)
            ServerError.persist(callerGuid, databaseManager)
            return
        }
        val exceptionHandler =
            CoroutineExceptionHandler { _, ex ->
                ServerError.logException("nf_cloudsave_OperationReadSlot", netflixSdk, ex)
                // reportResult is not suspending, so the handler can call it directly; any
                // exception in the IO block ends with an empty pair and the status from
                // ServerError.statusFor.
                reportResult(ServerError.statusFor(ex), NetworkError(null, null))
            }
        // The scope is created per call, so valueOf returns as soon as the coroutine is launched,
        // not when the read completes.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val slot =
                databaseManager.findSlot(
                    callerGuid,
                    reqSlotId,
                    com.netflix.nfgsdk.internal.cloudsave.db.JSONException.LOCAL.ordinal,
                )
            // A locally stored slot is resolved against the remote one first
            if (slot != null) resolveConflicts()
            // Runs only after resolveConflicts has returned, so the remote check sees whatever the
            // resolution left in the database.
            checkConflict()
        }
    }

    private suspend fun checkConflict() {
        val conflictResult =
            com.netflix.nfgsdk.internal.cloudsave.c
                .values(callerGuid, reqSlotId, userAgent)
        val conflictCheckResponse = conflictResult.JSONException()
        // Stored slot data changes only when the check's status fails ServerError.isNetworkError;
        // the read is finished either way.
        if (!ServerError.isNetworkError(conflictCheckResponse.responseStatus)) {
            if (conflictCheckResponse.base64String != null) {
                // A payload in the response is turned into a slot row for this caller and stored.
                databaseManager.JSONException(ServerError.slotFromResponse(callerGuid, conflictCheckResponse))
            } else {
                // No payload in a non-failing response leads to this call with the REMOTE ordinal
                // instead of a store.
                databaseManager.valueOf(
                    callerGuid,
                    reqSlotId,
                    com.netflix.nfgsdk.internal.cloudsave.db.JSONException.REMOTE.ordinal,
                )
            }
        }
        finishRead(conflictCheckResponse.responseStatus)
        ServerError.persist(callerGuid, databaseManager)
    }

    /**
     * Each later rule below overrides the earlier ones. Example: a network-error status with both
     * copies stored first becomes SLOT_CONFLICT, then OK.
     */
    private suspend fun finishRead(status: CloudSaveStatus) {
        val readResponse =
            ServerError.fetchSlotPair(callerGuid, reqSlotId, databaseManager)
        val resolvedStatus =
            if (readResponse.local != null && readResponse.remote != null) {
                CloudSaveStatus.SLOT_CONFLICT
            } else {
                status
            }
        val realStatus =
            if (ServerError.isOffline(netflixSdk.appContext.values()) &&
                readResponse.local == null &&
                readResponse.remote == null
            ) {
                CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
            } else {
                resolvedStatus
            }
        // Inside its own initializer the new status is not yet in scope, so isNetworkError here
        // tests the parameter passed in.
        val status =
            if (ServerError.isNetworkError(status) &&
                (readResponse.local != null || readResponse.remote != null)
            ) {
                CloudSaveStatus.OK
            } else {
                realStatus
            }
        reportResult(status, readResponse)
    }

    private fun reportResult(
        status: CloudSaveStatus,
        response: NetworkError,
    ) {
        val finalResponse: NetworkError
        val finalStatus: CloudSaveStatus
        // The active profile changed while the slot was being read
        if (callerGuid != userAgent.currentProfileGuid) {
            finalStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            finalResponse = NetworkError(null, null)
        } else {
            finalStatus = status
            finalResponse = response
        }
        ServerError.logSlotTuple(
            "nf_cloudsave_OperationReadSlot",
            finalStatus,
            finalResponse,
        )
        // The log receives the remote data when present, else the local data, taken from the
        // response passed in.
        cloudSaveCl.NetworkError(
            CloudSaveReadType.readId,
            reqSlotId,
            finalStatus.name,
            response.remote?.data ?: response.local?.data,
        )
        // A new MainScope on each call keeps callback delivery on the main dispatcher whatever
        // thread reached here.
        MainScope().launch {
            // With both copies present the slot info stays empty and the conflict data is passed
            // instead; otherwise the local copy wins over the remote one.
            if (finalResponse.local != null && finalResponse.remote != null) {
                this@ReadSlotRequest.callback.onResult(
                    CloudSave.ReadSlotResult().also {
                        it.status = finalStatus
                        it.slotInfo = ExtendedSlotInfo(null)
                        it.conflictResolution = ServerError.toConflictResolution(finalResponse)
                    },
                )
            } else {
                this@ReadSlotRequest.callback.onResult(
                    CloudSave.ReadSlotResult().also {
                        it.status = finalStatus
                        it.slotInfo =
                            ExtendedSlotInfo(
                                finalResponse.local?.data ?: finalResponse.remote?.data,
                            )
                        it.conflictResolution = null
                    },
                )
            }
        }
    }

    private fun onResolved(result: CloudSave.ResolveConflictResult) {
        val status = result.status
    }

    private suspend fun resolveConflicts() {
        ResolveConflictRequest(
            callerGuid,
            reqSlotId,
            userAgent,
            netflixSdk,
            databaseManager,
            CloudSaveResolution.KEEP_LOCAL,
            ::onResolved,
            cloudSaveCl,
        ).values()
    }
}
