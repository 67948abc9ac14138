/*
 * Converts the nested sent-invitations data between JSON and Kotlin types: a CurrentPlayer holds a
 * TypedMetric, which carries an IdInvitations list of CreatedMetric entries, each with a Receiver.
 * Each reader loops over the index that reader.W returns for its NAMES list and leaves the loop on
 * any index with no branch. TypedMetricAdapter and ReceiverAdapter first read __typename, then
 * call reader.c() and pass the same reader to a fragment reader, so the fragment fields sit beside
 * __typename rather than in a nested object. The writers mirror this by writing __typename and
 * then the fragment fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SentInvitationsQuery.CreatedMetric
import com.netflix.nfgsdk.internal.graphql.data.SentInvitationsQuery.CurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.SentInvitationsQuery.IdInvitations
import com.netflix.nfgsdk.internal.graphql.data.SentInvitationsQuery.Receiver
import com.netflix.nfgsdk.internal.graphql.data.SentInvitationsQuery.TypedMetric
import com.netflix.nfgsdk.internal.graphql.data.fragment.CanSendEventAdapters
import n2.b_2
import n2.c_2

object MetricAdapters {
    object CurrentPlayerAdapter : Adapter<CurrentPlayer> {
        /**
         * Index 0 of this list selects the branch that fills player in fromJson, and toJson writes
         * the same key as a literal, so both must change together.
         */
        @JvmField
        val NAMES: List<String> =
            listOf("ngpCurrentPlayer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CurrentPlayer {
            var typedPlayer: TypedMetric? = null
            while (true) {
                // A repeated key overwrites the earlier value, and a missing key leaves player
                // null, which CurrentPlayer accepts with no fallback.
                when (reader.W(NAMES)) {
                    0 -> typedPlayer = b_2.b(b_2.c(TypedMetricAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CurrentPlayer(player = typedPlayer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CurrentPlayer) {
            writer.name("ngpCurrentPlayer")
            b_2.b(b_2.c(TypedMetricAdapter, true)).toJson(writer, customScalarAdapters, value.player)
        }
    }
    object CreatedMetricAdapter : Adapter<CreatedMetric> {
        /**
         * Positions 0 and 1 select createdAt and receiver in fromJson, so the list order must
         * match the when branches.
         */
        @JvmField
        val NAMES: List<String> =
            listOf("createdAt", "receiver")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CreatedMetric {
            var createdAt: Any? = null
            var receiver: Receiver? = null
            while (true) {
                when (reader.W(NAMES)) {
                    // createdAt is typed Any?, so whatever b_2.g returns is stored without further
                    // conversion in this method.
                    0 -> createdAt = b_2.g.fromJson(reader, customScalarAdapters)
                    1 -> receiver = b_2.c(ReceiverAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A required field that never matched goes to c_2.a with the reader and its JSON key;
            // for example, an object holding only createdAt reaches c_2.a(reader, "receiver").
            return CreatedMetric(
                createdAt = createdAt ?: c_2.a(reader, "createdAt"),
                receiver = receiver ?: c_2.a(reader, "receiver")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CreatedMetric) {
            writer.name("createdAt")
            b_2.g.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("receiver")
            b_2.c(ReceiverAdapter, true).toJson(writer, customScalarAdapters, value.receiver)
        }
    }
    object TypedMetricAdapter : Adapter<TypedMetric> {
        @JvmField
        val NAMES: List<String> =
            listOf("__typename")

        /**
         * The first pass reads only __typename and must leave the loop through the else branch
         * before reader.c() runs; IdInvitationsAdapter then picks id and friendshipSentInvitations
         * from that same object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): TypedMetric {
            var typename: String? = null
            while (true) {
                when (reader.W(NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind so the fragment fields are read from the same object
            reader.c()
            val metrics = IdInvitationsAdapter.readIdInvitations(reader, customScalarAdapters)

            // The fallback for a missing __typename is evaluated only after metrics has been read,
            // because metrics is built first.
            return TypedMetric(
                typename = typename ?: c_2.a(reader, "__typename"),
                metrics = metrics
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: TypedMetric) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            // No object is opened between __typename and the fragment fields, so id and
            // friendshipSentInvitations share the object with __typename, which matches how
            // fromJson reads them.
            IdInvitationsAdapter.writeIdInvitations(writer, customScalarAdapters, value.metrics)
        }
    }
    /**
     * Works as a standalone adapter and, through readIdInvitations and writeIdInvitations, as the
     * flattened fragment part of TypedMetricAdapter; fromJson and toJson only delegate to those
     * two methods.
     */
    object IdInvitationsAdapter : Adapter<IdInvitations> {
        @JvmField
        val NAMES: List<String> =
            listOf("id", "friendshipSentInvitations")

        fun readIdInvitations(reader: JsonReader, customScalarAdapters: i_2): IdInvitations {
            var id: String? = null
            var invitations: List<CreatedMetric>? = null
            while (true) {
                when (reader.W(NAMES)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    // Each element of friendshipSentInvitations is decoded by
                    // CreatedMetricAdapter, and if the list never appears, it falls to c_2.a in
                    // the return below.
                    1 -> invitations = b_2.a(b_2.d(CreatedMetricAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return IdInvitations(
                id = id ?: c_2.a(reader, "id"),
                invitations = invitations ?: c_2.a(reader, "friendshipSentInvitations")
            )
        }

        fun writeIdInvitations(writer: JsonWriter, customScalarAdapters: i_2, value: IdInvitations) {
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendshipSentInvitations")
            b_2.a(b_2.d(CreatedMetricAdapter, false, 1, null)).b(writer, customScalarAdapters, value.invitations)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): IdInvitations {
            return readIdInvitations(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: IdInvitations) {
            writeIdInvitations(writer, customScalarAdapters, value)
        }
    }
    /**
     * Follows the TypedMetricAdapter pattern: __typename is handled first, and the remaining
     * fields go through CanSendEventAdapters.CanSendEventAdapter on the same reader or writer.
     */
    object ReceiverAdapter : Adapter<Receiver> {
        @JvmField
        val NAMES: List<String> =
            listOf("__typename")

        fun writeReceiver(writer: JsonWriter, customScalarAdapters: i_2, value: Receiver) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            CanSendEventAdapters.CanSendEventAdapter.writeCanSendEvent(writer, customScalarAdapters, value.canSendEvent)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): Receiver {
            return readReceiver(reader, customScalarAdapters)
        }

        fun readReceiver(reader: JsonReader, customScalarAdapters: i_2): Receiver {
            var typename: String? = null
            while (true) {
                when (reader.W(NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind so the fragment fields are read from the same object
            reader.c()
            // After the rewind, the fragment reader looks up its keys in the same object that
            // holds __typename.
            val invitation = CanSendEventAdapters.CanSendEventAdapter.readCanSendEvent(reader, customScalarAdapters)

            // As in TypedMetricAdapter, a missing __typename reaches c_2.a only after canSendEvent
            // has been read.
            return Receiver(
                typename = typename ?: c_2.a(reader, "__typename"),
                canSendEvent = invitation
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: Receiver) {
            writeReceiver(writer, customScalarAdapters, value)
        }
    }
}
