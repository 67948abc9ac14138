package com.netflix.nfgsdk.internal.graphql.data.progress

import com.apollographql.apollo3.api.Query

/**
 * Result of the slot ids query (root field ngpProgress_slots): every cloud-save slot of the
 * current profile with the id of its current snapshot. Read and written by
 * [com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressSlotsQuery_ResponseAdapter].
 */
data class SlotsData(
    val ngpProgressSlots: List<Slot>,
) : Query.Data {
    /** The slots, under the name the cloud-save caller reads. */
    fun valueOf(): List<Slot> = ngpProgressSlots
}

data class Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot,
) {
    /** The slot's client id, under the name the cloud-save caller reads. */
    fun values(): String = slotClientId
}

data class CurrentSnapshot(
    val id: String,
)
