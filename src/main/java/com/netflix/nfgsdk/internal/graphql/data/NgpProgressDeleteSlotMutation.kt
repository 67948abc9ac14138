/*
 * Deletes one cloud-save slot and sends the snapshot id the client holds, so that a moved-on slot
 * is answered as a conflict. It is an apollo3 Mutation. Its variables are written by
 * EventSender.writeInitializer inside writeVariables, and its response adapter is bridged by
 * asApollo3, the same pairing of the two Apollo packages as the leaderboard query. A result is one
 * of three branches: a conflict carrying the current snapshot, a success naming slotClientId and
 * lastSnapshotId, or a validation error with a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressDeleteSlotMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.EventSender
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

/**
 * Deletes one cloud-save slot of the current profile (root field ngpProgress_deleteSlot), naming
 * the snapshot that the client last had of it: a slot whose snapshot has moved on is a conflict,
 * answered with the current snapshot.
 */
class NgpProgressDeleteSlotMutation(val slotName: String, val snapShotId: String?) :
    Mutation<NgpProgressDeleteSlotMutation.Data> {
    /**
     * The id is a hash of OPERATION_DOCUMENT, so the two must change together.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The Kotlin properties slotName and snapShotId become the document's $slotName and
     * $snapShotId. The server field receives them as slotClientId and currentSnapshotId.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            // The writer belongs to the com.apollographql.apollo package, so it gets that
            // package's empty scalar set instead of the apollo3 customScalarAdapters passed in.
            EventSender.writeInitializer(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    override fun adapter(): Adapter<Data> = NgpProgressDeleteSlotMutation_ResponseAdapter.DeleteSlotAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * slot is null when the response has no ngpProgress_deleteSlot value. Otherwise its typename
     * picks the filled branch.
     */
    data class Data(val slot: DeleteSlotResult?) : Mutation.Data

    /**
     * The branches follow the document's order: conflict, success, validation error. Callers
     * branch on typename or on which branch is non-null.
     */
    data class DeleteSlotResult(
        val typename: String,
        val onSlotConflictError: OnSlotConflictError?,
        val onDeleteSlotSuccess: OnDeleteSlotSuccess?,
        val onValidationError: OnValidationError?,
    )

    /**
     * currentSnapshot is nullable, so a conflict may arrive without the snapshot to reconcile
     * against.
     */
    data class OnSlotConflictError(val currentSnapshot: CompositeMetrics?)

    /**
     * metric holds the snapshot fragment's fields (id, createTimestamp,
     * directDownload.base64Data), and typename is the snapshot's __typename.
     */
    data class CompositeMetrics(val typename: String, val metric: Snapshot)

    data class OnDeleteSlotSuccess(val slotClientId: String, val lastSnapshotId: String)

    /**
     * description is nullable, so a validation error may carry no text.
     */
    data class OnValidationError(val description: String?)

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "2de23d63e8c92137fe77db38215808af393fde857f24304cdf325a47f855385c"

        const val OPERATION_NAME: String = "NgpProgressDeleteSlot"

        /**
         * $snapShotId is a nullable ID, so the slot name alone is enough to send. The snapshot
         * fragment is defined inline here rather than appended from a shared constant.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { " +
                "ngpProgress_deleteSlot(slotClientId: \$slotName, currentSnapshotId: \$snapShotId) { __typename " +
                "... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } " +
                "... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } " +
                "... on NGPProgress_ValidationError { description } } }  " +
                "fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
    }
}
