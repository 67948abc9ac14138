package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressSlotResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SlotVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

/**
 * Reads one cloud-save slot of the current profile with its current snapshot (root field
 * ngpProgress_slot): the slot, a validation error, or null when the profile has no such slot.
 */
class NgpProgressSlotOperation(val slotName: String) : Query<NgpProgressSlotOperation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            SlotVariablesAdapter.serializeVariables(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    override fun adapter(): Adapter<Data> = NgpProgressSlotResponseAdapter.DataAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val ngpProgress_slot: NgpProgressSlot?) : Query.Data

    data class NgpProgressSlot(val __typename: String, val slot: Slot?, val validationError: ValidationError?)

    data class Slot(val slotClientId: String, val currentSnapshot: CurrentSnapshot)

    data class CurrentSnapshot(val __typename: String, val snapshotFragment: Snapshot)

    data class ValidationError(val description: String?)

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"

        const val OPERATION_NAME: String = "NgpProgressReadSlot"

        const val OPERATION_DOCUMENT: String =
            "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename " +
                "... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } " +
                "... on NGPProgress_ValidationError { description } } }  " +
                "fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
    }
}
