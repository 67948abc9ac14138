/*
 * Queries the server for slot ids and wraps them, together with a status, in a SlotIdsResponse.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSlotsQuery

internal class SlotIdsFetcher(private val userAgent: UserAgent) {
    suspend fun getSlotIds(): SlotIdsResponse {
        val apolloCall = NgpProgressSlotsQuery()
        val response = userAgent.graphQlRepository.query(apolloCall)
        // A null data field or a null valueOf() result produces ERROR_NETWORK with an empty list.
        val data = response.data?.valueOf()
            ?: return SlotIdsResponse(CloudSaveStatus.ERROR_NETWORK, emptyList())
        // Each element's values() becomes one id, so the list keeps the server's order and length.
        return SlotIdsResponse(CloudSaveStatus.OK, data.map { it.values() })
    }
}
