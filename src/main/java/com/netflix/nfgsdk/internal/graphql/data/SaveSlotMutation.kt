package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.SaveSlotMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite

/**
 * Saves base64 data as the new snapshot of one cloud-save slot of the current profile (root field
 * ngpProgress_saveSlot), naming the snapshot that the client last had of it (none for a new slot)
 * and the CRC-32 of the data: a slot whose snapshot has moved on is a conflict, answered with the
 * current snapshot.
 */
class SaveSlotMutation(val slotName: String, val snapShotId: String?, val base64Data: String, val crc: String?) :
    Mutation<SaveSlotMutation.SaveSlotData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            ExtLogger.writeRewind(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    override fun adapter(): Adapter<SaveSlotData> = SaveSlotMutationAdapter.SaveSlotDataAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    data class SaveSlotData(val saveSlot: SaveSlot?) : Mutation.Data

    data class SaveSlot(
        val __typename: String,
        val asSlotConflictError: SlotConflictError?,
        val asSaveSlotSuccess: SaveSlotSuccess?,
        val asValidationError: ValidationError?,
    )

    data class SaveSlotSuccess(val slot: Slot)

    data class Slot(val slotClientId: String, val currentSnapshot: SlotSnapshot)

    data class SlotSnapshot(val __typename: String, val slotSnapshotFragment: SnapshotLite)

    data class SlotConflictError(val currentSnapshot: Snapshot?)

    data class Snapshot(
        val __typename: String,
        val snapshotFragment: com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot,
    )

    data class ValidationError(val description: String?)

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "fc7dbc06198db17a22ee723588cf8b386eda91568e15093f8f063d75ffdda973"

        const val OPERATION_NAME: String = "NgpProgressSaveSlot"

        const val OPERATION_DOCUMENT: String =
            "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { " +
                "ngpProgress_saveSlot(slotClientId: \$slotName, currentSnapshotId: \$snapShotId, base64Data: \$base64Data, crc32: \$crc) { " +
                "__typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } " +
                "... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshotLite } } } " +
                "... on NGPProgress_ValidationError { description } } }  " +
                "fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }  " +
                "fragment snapshotLite on NGPProgress_Snapshot { id createTimestamp }"
    }
}
