/*
 * Queries the server for one slot of the profile and maps the answer to a MutateSlotResponse with
 * a freshly made request id. Each failure point in the reply picks its own status.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSlotOperation

/**
 * Reads a slot as the server has it: the id and data of its current snapshot (OK), or
 * ERROR_UNKNOWN_SLOT_ID when the profile has no such slot.
 */
internal class values(
    private val callerGuid: String,
    private val slotId: String,
    private val userAgent: UserAgent,
) {
    suspend fun JSONException(): MutateSlotResponse {
        val requestUuid = ServerError.randomId()
        val response = userAgent.graphQlRepository.query(NgpProgressSlotOperation(slotId))
        // No data at all means the request itself failed, so the reply is ERROR_NETWORK; a null
        // slot field means the profile has no slot by that id.
        val data = response.data ?: return ServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK)
        val result = data.ngpProgress_slot
            ?: return ServerError.buildResponse(slotId, requestUuid, CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID)
        // A result without a slot is ERROR_VALIDATION when the server attached a validation error,
        // otherwise ERROR_INTERNAL.
        val slot = result.slot ?: return ServerError.buildResponse(
            slotId, requestUuid,
            if (result.validationError != null) CloudSaveStatus.ERROR_VALIDATION else CloudSaveStatus.ERROR_INTERNAL,
        )
        val snapshot = slot.currentSnapshot.snapshotFragment
        // On success the slot id returned is the server's slotClientId, while the error replies
        // echo the argument.
        return MutateSlotResponse(CloudSaveStatus.OK, slot.slotClientId, snapshot.id, snapshot.directDownload.base64Data, null, requestUuid)
    }
}
