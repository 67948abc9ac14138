/*
 * Converts RejectInvitationOperation response data between JSON and its model classes with five
 * Apollo adapters. RejectInvitationResultAdapter handles the top-level
 * ngpFriendship_rejectInvitation field and hands its object to RejectInvitationAdapter. That
 * adapter reads __typename first, then checks each of three fragment types with h_2.b, calls
 * reader.c() and passes the reader to the matching fragment adapter. The three fragment adapters
 * each read or write one string field. Every fromJson loop passes its names list to reader.W and
 * stops as soon as the result is anything other than 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RejectInvitationOperation
import n2.b_2
import n2.c_2
import n2.h_2

object ResultAdapters {

    object RejectInvitationResultAdapter : Adapter<RejectInvitationOperation.Data> {
        /**
         * fromJson passes this list to reader.W and treats a result of 0 as this key.
         */
        val names = listOf("ngpFriendship_rejectInvitation")

        override fun fromJson(reader: JsonReader, adapters: i_2): RejectInvitationOperation.Data {
            var rejectInvitation: RejectInvitationOperation.NgpFriendshipRejectInvitation? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> rejectInvitation = b_2.c(RejectInvitationAdapter, true).fromJson(reader, adapters)
                    else -> break
                }
            }
            // If the loop never set rejectInvitation, the value comes from c_2.a, called with the
            // reader and the field name.
            return RejectInvitationOperation.Data(
                rejectInvitation ?: c_2.a(reader, "ngpFriendship_rejectInvitation")
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: RejectInvitationOperation.Data) {
            writer.name("ngpFriendship_rejectInvitation")
            // Only this one key is written here; the nested __typename and fragment fields come
            // from RejectInvitationAdapter.toJson.
            b_2.c(RejectInvitationAdapter, true).toJson(writer, adapters, value.ngpFriendship_rejectInvitation)
        }
    }

    object RejectInvitationAdapter : Adapter<RejectInvitationOperation.NgpFriendshipRejectInvitation> {
        val names =
            listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: i_2): RejectInvitationOperation.NgpFriendshipRejectInvitation {
            var typename: String? = null
            // This first pass reads only __typename; the fragment fields are read afterwards by
            // the fragment adapters.
            while (true) {
                when (reader.W(names)) {
                    0 -> typename = b_2.a.fromJson(reader, adapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException, because each fragment check below
            // takes the typename as input.
            typename ?: throw IllegalStateException("__typename was not found")

            // Each inline fragment is read only when __typename is one of its possible types.
            var rejectInvitationSuccess: RejectInvitationOperation.OnRejectInvitationSuccess? = null
            // The three checks are independent of each other, so more than one fragment can be
            // filled, and each fragment whose check is false stays null.
            if (h_2.b(h_2.e("NGPFriendship_RejectInvitationSuccess"), adapters.c, typename, adapters.d, null)) {
                reader.c()
                rejectInvitationSuccess = RejectInvitationSuccessAdapter.fromJson(reader, adapters)
            }

            var invitationNotFoundError: RejectInvitationOperation.OnInvitationNotFoundError? = null
            if (h_2.b(h_2.e("NGPFriendship_InvitationNotFoundError"), adapters.c, typename, adapters.d, null)) {
                reader.c()
                invitationNotFoundError = InvitationNotFoundAdapter.fromJson(reader, adapters)
            }

            var rejectInvitationError: RejectInvitationOperation.OnRejectInvitationError? = null
            if (h_2.b(h_2.e("NGPFriendship_RejectInvitationError"), adapters.c, typename, adapters.d, null)) {
                reader.c()
                rejectInvitationError = RejectInvitationErrorAdapter.fromJson(reader, adapters)
            }

            // Example: with typename NGPFriendship_InvitationNotFoundError, and only the second
            // h_2.b check true, just invitationNotFoundError is non-null here.
            return RejectInvitationOperation.NgpFriendshipRejectInvitation(
                typename,
                rejectInvitationSuccess,
                invitationNotFoundError,
                rejectInvitationError
            )
        }

        /**
         * __typename is written first, then each non-null fragment adds its own field to the same
         * object: the success fragment adds senderId and either error fragment adds description.
         */
        override fun toJson(writer: JsonWriter, adapters: i_2, value: RejectInvitationOperation.NgpFriendshipRejectInvitation) {
            writer.name("__typename")
            b_2.a.toJson(writer, adapters, value.__typename)
            value.onRejectInvitationSuccess?.let {
                RejectInvitationSuccessAdapter.toJson(writer, adapters, it)
            }

            value.onInvitationNotFoundError?.let {
                InvitationNotFoundAdapter.toJson(writer, adapters, it)
            }

            value.onRejectInvitationError?.let {
                RejectInvitationErrorAdapter.toJson(writer, adapters, it)
            }
        }
    }

    object RejectInvitationSuccessAdapter : Adapter<RejectInvitationOperation.OnRejectInvitationSuccess> {
        val names =
            listOf("senderId")

        override fun fromJson(reader: JsonReader, adapters: i_2): RejectInvitationOperation.OnRejectInvitationSuccess {
            // senderId stays null if the loop ends before key 0 is seen, and it is passed to the
            // constructor without a check, unlike __typename above.
            var senderId: String? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> senderId = b_2.i.fromJson(reader, adapters)
                    else -> break
                }
            }
            return RejectInvitationOperation.OnRejectInvitationSuccess(
                senderId
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: RejectInvitationOperation.OnRejectInvitationSuccess) {
            writer.name("senderId")

            b_2.i.toJson(writer, adapters, value.senderId)
        }
    }

    /**
     * Same single-key loop as the other fragment adapters, reading and writing only the
     * description of the invitation-not-found fragment.
     */
    object InvitationNotFoundAdapter : Adapter<RejectInvitationOperation.OnInvitationNotFoundError> {
        val names =
            listOf("description")

        override fun fromJson(reader: JsonReader, adapters: i_2): RejectInvitationOperation.OnInvitationNotFoundError {
            var description: String? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> description = b_2.i.fromJson(reader, adapters)
                    else -> break
                }
            }
            return RejectInvitationOperation.OnInvitationNotFoundError(
                description
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: RejectInvitationOperation.OnInvitationNotFoundError) {
            writer.name("description")

            b_2.i.toJson(writer, adapters, value.description)
        }
    }

    /**
     * Same shape as InvitationNotFoundAdapter; the only difference is the model type it builds and
     * takes.
     */
    object RejectInvitationErrorAdapter : Adapter<RejectInvitationOperation.OnRejectInvitationError> {
        val names =
            listOf("description")

        override fun fromJson(reader: JsonReader, adapters: i_2): RejectInvitationOperation.OnRejectInvitationError {
            var description: String? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> description = b_2.i.fromJson(reader, adapters)
                    else -> break
                }
            }
            return RejectInvitationOperation.OnRejectInvitationError(
                description
            )
        }

        /**
         * description is written whatever its value, with null included, since it goes straight to
         * b_2.i without a check.
         */
        override fun toJson(writer: JsonWriter, adapters: i_2, value: RejectInvitationOperation.OnRejectInvitationError) {
            writer.name("description")

            b_2.i.toJson(writer, adapters, value.description)
        }
    }
}
