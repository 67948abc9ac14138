/*
 * Converts the JSON response of SendInvitationMutation to and from its model classes, using one
 * stateless Apollo Adapter object per selection level. SendInvitationAdapter reads the top field
 * and passes its value to InvitationAdapter through the b_2.c wrapper. InvitationAdapter reads
 * __typename first, then runs every fragment adapter whose type condition passes, and stores each
 * result in its own nullable property. The fragment adapters write bare fields without opening or
 * closing an object, so their output lands in the same object where InvitationAdapter wrote
 * __typename. Each fromJson loop keeps reading while reader.W returns 0 and stops on any other
 * result.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationMutation
import n2.b_2
import n2.c_2
import n2.h_2

/**
 * Holds no state of its own; the one field of each nested adapter is its RESPONSE_NAMES list.
 */
object SendInvitationMutation_ResponseAdapter {
    object SuccessAdapter : Adapter<SendInvitationMutation.SendInvitationSuccess> {
        /**
         * Index 0 of this list pairs with the 0 branch of the when below. A second name would need
         * its own branch, since index 1 would fall into else and end the loop.
         */
        val RESPONSE_NAMES = listOf("receiverId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.SendInvitationSuccess {
            // Stays null when receiverId never matches. Unlike __typename in InvitationAdapter,
            // there is no check, so the success object can carry a null receiverId.
            var receiverId: String? = null

            loop@ while (true) {
                // A repeated receiverId key runs branch 0 again, so the last value read wins.
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> receiverId = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The constructor gets whatever was read, null included; no other field of the success
            // fragment is kept.
            return SendInvitationMutation.SendInvitationSuccess(
                receiverId = receiverId,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.SendInvitationSuccess,
        ) {
            // There is no beginObject or endObject because InvitationAdapter calls this in the
            // middle of the object that already holds __typename, so receiverId merges into that
            // object.
            writer.name("receiverId")
            b_2.i.toJson(writer, customScalarAdapters, value.receiverId)
        }
    }


    object SendInvitationAdapter : Adapter<SendInvitationMutation.SendInvitation> {
        /**
         * The response field is named ngpFriendship_sendInvitation while the model property is
         * invitation; toJson writes the same name back so output matches input.
         */
        val RESPONSE_NAMES = listOf("ngpFriendship_sendInvitation")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.SendInvitation {
            var invitation: SendInvitationMutation.Invitation? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // InvitationAdapter is wrapped by b_2.c with the flag true. toJson builds the
                    // identical wrapper, so both directions use one path.
                    0 -> invitation =
                        b_2.c(InvitationAdapter, true).fromJson(
                            reader,
                            customScalarAdapters,
                        )

                    else -> break@loop
                }
            }
            // Reached when the field never matched; c_2.a is given the reader and the missing
            // field's name before the model is built.
            if (invitation == null) {
                c_2.a(reader, "ngpFriendship_sendInvitation")
            }

            return SendInvitationMutation.SendInvitation(
                invitation = invitation,
            )
        }

        /**
         * Mirrors fromJson: it writes one field name, then the wrapped InvitationAdapter writes
         * the value.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.SendInvitation,
        ) {
            writer.name("ngpFriendship_sendInvitation")
            b_2.c(InvitationAdapter, true).toJson(writer, customScalarAdapters, value.invitation)
        }
    }

    object InvitationAdapter : Adapter<SendInvitationMutation.Invitation> {
        /**
         * Only __typename is listed, so this first pass collects the type name alone; fragment
         * fields are picked up by the fragment adapters in the passes below.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.Invitation {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // __typename goes through b_2.a here and in toJson, while receiverId and every
                    // description field use b_2.i.
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Required because each type condition below tests it; a response without __typename
            // fails here with IllegalStateException before any fragment is parsed.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each matching type condition re-reads the object from its start
            var onSuccess: SendInvitationMutation.SendInvitationSuccess? = null
            // The six checks are separate if blocks, not else-if, so each one whose h_2.b call
            // returns true fills its own property and the others stay null. They run in this fixed
            // order, and each call gets the same customScalarAdapters.c and .d values along with
            // the type name.
            if (
                h_2.b(
                    h_2.e("NGPFriendship_SendInvitationSuccess"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d, null
                )
            ) {
                reader.c()
                onSuccess =
                    SuccessAdapter.fromJson(reader, customScalarAdapters)
            }

            var onDuplicateInvitationError: SendInvitationMutation.DuplicateError? =
                null
            if (
                h_2.b(
                    h_2.e("NGPFriendship_DuplicateInvitationError"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d, null
                )
            ) {
                reader.c()
                onDuplicateInvitationError =
                    DuplicateErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var onFriendshipAlreadyExistsError: SendInvitationMutation.AlreadyExistsError? =
                null
            if (
                h_2.b(
                    h_2.e("NGPFriendship_FriendshipAlreadyExistsError"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d, null
                )
            ) {
                reader.c()
                onFriendshipAlreadyExistsError =
                    AlreadyExistsErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // The error fragments all read one description field but build distinct model types,
            // so which error arrived is shown by which property is non-null as well as by
            // __typename.
            var onSendInvitationError: SendInvitationMutation.SendError? = null
            if (
                h_2.b(
                    h_2.e("NGPFriendship_SendInvitationError"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d, null
                )
            ) {
                reader.c()
                onSendInvitationError =
                    SendErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var onCurrentPlayerFriendshipLimitError: SendInvitationMutation.CurrentLimitError? =
                null
            if (
                h_2.b(
                    h_2.e("NGPFriendship_CurrentPlayerFriendshipLimitError"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d, null
                )
            ) {
                reader.c()
                onCurrentPlayerFriendshipLimitError =
                    CurrentLimitErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var onAssociatedPlayerFriendshipLimitError: SendInvitationMutation.AssociatedLimitError? =
                null
            if (
                h_2.b(
                    h_2.e("NGPFriendship_AssociatedPlayerFriendshipLimitError"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d, null
                )
            ) {
                reader.c()
                onAssociatedPlayerFriendshipLimitError =
                    AssociatedLimitErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename is non-null here after the check above. All six fragment results are
            // stored whether or not they were filled.
            return SendInvitationMutation.Invitation(
                __typename = __typename,
                onSuccess = onSuccess,
                onDuplicateInvitationError = onDuplicateInvitationError,
                onFriendshipAlreadyExistsError = onFriendshipAlreadyExistsError,
                onSendInvitationError = onSendInvitationError,
                onCurrentPlayerFriendshipLimitError = onCurrentPlayerFriendshipLimitError,
                onAssociatedPlayerFriendshipLimitError = onAssociatedPlayerFriendshipLimitError,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.Invitation,
        ) {
            // __typename goes first and is always written, mirroring the required read; the
            // fragments follow in the same order that fromJson tests them.
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            // A null fragment writes nothing, so a value with no matching fragment serializes as
            // __typename alone.
            if (value.onSuccess != null) {
                SuccessAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onSuccess,
                )
            }
            if (value.onDuplicateInvitationError != null) {
                DuplicateErrorAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onDuplicateInvitationError,
                )
            }
            if (value.onFriendshipAlreadyExistsError != null) {
                AlreadyExistsErrorAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onFriendshipAlreadyExistsError,
                )
            }
            if (value.onSendInvitationError != null) {
                SendErrorAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onSendInvitationError,
                )
            }
            if (value.onCurrentPlayerFriendshipLimitError != null) {
                CurrentLimitErrorAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onCurrentPlayerFriendshipLimitError,
                )
            }
            // This is the last fragment written. A type condition added to fromJson also needs a
            // block here, or that fragment is read but never written.
            if (value.onAssociatedPlayerFriendshipLimitError != null) {
                AssociatedLimitErrorAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onAssociatedPlayerFriendshipLimitError,
                )
            }
        }
    }

    /**
     * Same shape as SuccessAdapter, with description as its one field; a missing description
     * yields null rather than an error.
     */
    object DuplicateErrorAdapter : Adapter<SendInvitationMutation.DuplicateError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.DuplicateError {
            var description: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SendInvitationMutation.DuplicateError(
                description = description,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.DuplicateError,
        ) {
            // No object framing here either; description is written into the object that
            // InvitationAdapter is filling.
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Same structure as DuplicateErrorAdapter; only the model type differs, and that type is what
     * keeps this fragment apart in InvitationAdapter.
     */
    object AlreadyExistsErrorAdapter : Adapter<SendInvitationMutation.AlreadyExistsError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.AlreadyExistsError {
            var description: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SendInvitationMutation.AlreadyExistsError(
                description = description,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.AlreadyExistsError,
        ) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Built for the NGPFriendship_SendInvitationError condition; like its siblings, it leaves
     * description null when the field is absent.
     */
    object SendErrorAdapter : Adapter<SendInvitationMutation.SendError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.SendError {
            var description: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SendInvitationMutation.SendError(
                description = description,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.SendError,
        ) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Used for the NGPFriendship_CurrentPlayerFriendshipLimitError condition; repeated description
     * keys keep the last value read.
     */
    object CurrentLimitErrorAdapter : Adapter<SendInvitationMutation.CurrentLimitError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.CurrentLimitError {
            var description: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SendInvitationMutation.CurrentLimitError(
                description = description,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.CurrentLimitError,
        ) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Used for the NGPFriendship_AssociatedPlayerFriendshipLimitError condition, the last of the
     * six that InvitationAdapter checks.
     */
    object AssociatedLimitErrorAdapter : Adapter<SendInvitationMutation.AssociatedLimitError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SendInvitationMutation.AssociatedLimitError {
            var description: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SendInvitationMutation.AssociatedLimitError(
                description = description,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SendInvitationMutation.AssociatedLimitError,
        ) {
            writer.name("description")
            // Writes with b_2.i, the same member that fromJson reads description with.
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
