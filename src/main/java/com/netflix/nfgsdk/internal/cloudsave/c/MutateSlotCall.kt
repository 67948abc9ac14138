/*
 * Sends a delete-slot GraphQL mutation for one slot and turns the server's reply into a
 * MutateSlotResponse. mutateSlot builds the mutation from the slot id and the optional snapshot
 * id, sends it through the user agent's GraphQL repository, then maps the result's type name to a
 * CloudSaveStatus. Error cases are built through ServerError.buildResponse with the requested slot
 * id and request UUID.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError as CloudSaveServerError

/**
 * snapshotId may be null and is passed to the mutation unchanged.
 */
internal class MutateSlotCall(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
) {
    suspend fun mutateSlot(): MutateSlotResponse {

        val apolloCall = NgpProgressDeleteSlotMutation(slotId, snapshotId)
        val response = userAgent.graphQlRepository.mutate(apolloCall)
        // If either the response data or its slot field is null, the call is reported as
        // ERROR_NETWORK for the requested slot.
        val slotMutationResult = response.data?.slot ?: return CloudSaveServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK)

        // Matches on the result's schema type name; any other type becomes ERROR_INTERNAL.
        return when (slotMutationResult.typename) {
            GuestModeSetupEnd.type.name -> {
                // Uses the slot client id returned by the server when present and otherwise falls
                // back to the requested slotId; lastSnapshotId may be null.
                MutateSlotResponse(CloudSaveStatus.OK, slotMutationResult.onDeleteSlotSuccess?.slotClientId ?: slotId, slotMutationResult.onDeleteSlotSuccess?.lastSnapshotId, null, null, requestUuid)
            }
            PlayerAccessCheck.type.name -> {
                val serverResponse = slotMutationResult.onSlotConflictError
                // This local slotId shadows the property and holds the current snapshot's metric
                // id, which is passed below as currentSnapshotId, while this.slotId keeps the
                // requested slot.
                val slotId = serverResponse?.currentSnapshot?.metric?.id
                // Base64 payload of the conflicting snapshot, returned as base64String; it is null
                // if any link in the chain is missing.
                val snapshotId = serverResponse?.currentSnapshot?.metric?.directDownload?.base64Data
                MutateSlotResponse(CloudSaveStatus.SLOT_CONFLICT, slotId = this.slotId, currentSnapshotId = slotId, base64String = snapshotId, null, requestUuid)
            }
            PlayerAccessGuestTransferEnd.type.name -> {
                CloudSaveServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID)
            }
            PlayerAccessGuestTransfer.type.name -> {
                CloudSaveServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_VALIDATION)
            }
            else -> {
                CloudSaveServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_INTERNAL)
            }

        }
    }

}
