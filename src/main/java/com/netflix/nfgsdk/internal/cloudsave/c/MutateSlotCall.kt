package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ServerError
import com.netflix.nfgsdk.internal.graphql.data.a.alertSender
import com.netflix.nfgsdk.internal.graphql.data.a.endSession
import com.netflix.nfgsdk.internal.graphql.data.a.getSession
import com.netflix.nfgsdk.internal.graphql.data.a.reportOnStartSession
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError as CloudSaveServerError

internal class MutateSlotCall(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
) {
    suspend fun mutateSlot(): MutateSlotResponse {

        val apolloCall = ServerError(slotId, snapshotId)
        val response = userAgent.values().JSONException(apolloCall)
        // Null data is treated as a network failure and never reaches the result dispatch below.
        val slotMutationResult = response.data?.JSONException() ?: return CloudSaveServerError.NetworkError(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK)

        // Matches on the enum constant's name string, so renaming a constant silently routes its
        // result to ERROR_INTERNAL.
        return when (slotMutationResult.JSONException()) {
            getSession.valueOf.NetworkError().name -> {
                // Falls back to the requested slotId when the response carries none.
                MutateSlotResponse(CloudSaveStatus.OK, slotMutationResult.values()?.values() ?: slotId, slotMutationResult.values()?.NetworkError(), null, null, requestUuid)
            }
            reportOnStartSession.AuthFailureError.NetworkError().name -> {
                val serverResponse = slotMutationResult.AuthFailureError()
                // This local slotId shadows the property, so this.slotId below keeps the requested
                // id.
                val slotId = serverResponse?.values()?.values()?.values()
                val snapshotId = serverResponse?.values()?.values()?.JSONException()?.values()
                MutateSlotResponse(CloudSaveStatus.SLOT_CONFLICT, slotId = this.slotId, currentSnapshotId = slotId, base64String = snapshotId, null, requestUuid)
            }
            endSession.JSONException.values().name -> {
                CloudSaveServerError.NetworkError(slotId, requestUuid, CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID)
            }
            alertSender.values.NetworkError().name -> {
                CloudSaveServerError.NetworkError(slotId, requestUuid, CloudSaveStatus.ERROR_VALIDATION)
            }
            else -> {
                // Any unrecognised result name becomes ERROR_INTERNAL instead of throwing.
                CloudSaveServerError.NetworkError(slotId, requestUuid, CloudSaveStatus.ERROR_INTERNAL)
            }

        }
    }

}
