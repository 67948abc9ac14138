package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressSlotsQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.progress.SlotsData

/**
 * Lists the client ids of the current profile's cloud-save slots (root field ngpProgress_slots),
 * each with the id of its current snapshot. It has no variables.
 */
class NgpProgressSlotsQuery : Query<SlotsData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<SlotsData> = NgpProgressSlotsQuery_ResponseAdapter.SlotsAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "1a7bb1d9a036202a509c4bff4c57252c9d93c793709a398f267e3a9ba8af8bb7"

        const val OPERATION_NAME: String = "NgpProgressSlots"

        const val OPERATION_DOCUMENT: String =
            "query NgpProgressSlots { ngpProgress_slots { slotClientId currentSnapshot { id } } }"
    }
}
