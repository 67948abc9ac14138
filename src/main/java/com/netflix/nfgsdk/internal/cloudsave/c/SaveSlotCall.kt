/*
 * Sends one save-slot mutation carrying the slot's base64 data, the snapshot id it replaces and a
 * checksum of that data. It turns the server's union answer into a MutateSlotResponse tagged with
 * the caller's request uuid.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation

/**
 * Uploads base64 data as the new snapshot of a slot, naming the snapshot that it replaces: OK with
 * the new snapshot's id, or SLOT_CONFLICT with the server's current snapshot.
 */
internal class SaveSlotCall(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64Data: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
) {
    suspend fun saveSlot(): MutateSlotResponse {
        // The checksum is taken over the base64 string itself, the same text sent as the data.
        val mutation = SaveSlotMutation(slotId, snapshotId, base64Data, ServerError.crc32(base64Data))
        // A reply with no saveSlot payload, as when the response carries no data, is reported as
        // ERROR_NETWORK.
        val result = userAgent.graphQlRepository.mutate(mutation).data?.saveSlot
            ?: return ServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK)
        result.asSaveSlotSuccess?.let {
            val snapshot = it.slot.currentSnapshot.slotSnapshotFragment
            return MutateSlotResponse(CloudSaveStatus.OK, slotId, snapshot.id, base64Data, null, requestUuid)
        }
        // On conflict the server's current snapshot id and data come back to the caller; both are
        // null if the server sent no current snapshot.
        result.asSlotConflictError?.let {
            val snapshot = it.currentSnapshot?.snapshotFragment
            return MutateSlotResponse(CloudSaveStatus.SLOT_CONFLICT, slotId, snapshot?.id, snapshot?.directDownload?.base64Data, null, requestUuid)
        }
        // A payload that is none of the three handled shapes becomes ERROR_INTERNAL; a validation
        // error keeps its description, or an empty string when it has none.
        val validation = result.asValidationError
            ?: return ServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_INTERNAL)
        return ServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_VALIDATION, validation.description ?: "")
    }
}
