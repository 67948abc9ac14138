/*
 * Converts the JSON response of NgpPlayerQuery to and from its model objects, using Apollo's
 * Adapter interface. DataAdapter reads the top-level "ngpPlayer" field through
 * PlayerResultAdapter. PlayerResultAdapter reads "__typename" first and then picks up to three
 * variant adapters: PlayerAdapter, NotFoundErrorAdapter and LookupErrorAdapter. PlayerAdapter
 * builds its object from two fragment adapters, and each error variant holds a one-field
 * description object. Every fromJson fills local variables in a loop, then builds the model. Every
 * toJson writes field names in the same order that its RESPONSE_NAMES lists them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter
import n2.b_2
import n2.c_2
import n2.h_2

internal object NgpPlayerQueryResponseAdapter {
    /**
     * Reads the single "value" field. It applies no fallback, so the description's value stays
     * null when the field never appears.
     */
    object LookupErrorDescriptionAdapter : Adapter<NgpPlayerQuery.LookupErrorDescription> {
        /**
         * The position of each name in this list is the number matched in the when branch below,
         * so reordering the list means renumbering the branches.
         */
        val RESPONSE_NAMES = listOf("value")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2
        ): NgpPlayerQuery.LookupErrorDescription {
            var value: String? = null
            // The loop fills value when the call returns 0 and stops on any other result. A
            // repeated "value" field would overwrite the earlier one.
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpPlayerQuery.LookupErrorDescription(value)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpPlayerQuery.LookupErrorDescription
        ) {
            // The name is written every time, whatever value.value holds.
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object PlayerResultAdapter : Adapter<NgpPlayerQuery.PlayerResult> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2
        ): NgpPlayerQuery.PlayerResult {
            var typename: String? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the nested adapters, which hand a missing name to c_2.a, this one throws an
            // IllegalStateException with this message when the loop ended without setting
            // typename.
            check(typename != null) {
                "__typename was not found"
            }
            var player: NgpPlayerQuery.Player? = null
            // The three checks are separate ifs, not else-if, so zero, one or several variant
            // fields may be filled. Each check passes one literal type name, the parsed typename
            // and two fields of customScalarAdapters. Before each sub-adapter, reader.c() runs,
            // the same step PlayerAdapter takes before each fragment.
            if (h_2.b(h_2.e("NGPPlayer"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                player = PlayerAdapter.fromJson(reader, customScalarAdapters)
            }
            var notFoundError: NgpPlayerQuery.NotFoundError? = null
            if (h_2.b(h_2.e("NGPPlayerNotFoundError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                notFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            var lookupError: NgpPlayerQuery.LookupError? = null
            if (h_2.b(h_2.e("NGPPlayerLookupError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.c()
                lookupError = LookupErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            // For input whose __typename is "NGPPlayerLookupError", typename holds that string.
            // Which variant fields are set depends on which h_2.b checks return true, and every
            // unchosen variant stays null.
            return NgpPlayerQuery.PlayerResult(typename, player, notFoundError, lookupError)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpPlayerQuery.PlayerResult
        ) {
            // __typename is written first. Each non-null variant then writes its own fields into
            // the same object, in the order player, notFoundError, lookupError, which mirrors the
            // reading order.
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.player != null) {
                PlayerAdapter.toJson(writer, customScalarAdapters, value.player)
            }

            if (value.notFoundError != null) {
                NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.notFoundError)
            }

            if (value.lookupError != null) {
                LookupErrorAdapter.toJson(writer, customScalarAdapters, value.lookupError)
            }
        }
    }

    /**
     * The only field this adapter reads itself is "__typename". The rest of the player's content
     * comes from the two fragment adapters.
     */
    object PlayerAdapter : Adapter<NgpPlayerQuery.Player> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2
        ): NgpPlayerQuery.Player {
            var typename: String? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each fragment reads the same object again from its start
            reader.c()
            // PlayerFields is read before PlayerExtraFields, and each is preceded by its own
            // reader.c() call.
            val playerFields = PlayerFieldsResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
            reader.c()
            val playerExtraFields = PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.fromJson(reader, customScalarAdapters)

            // The elvis operator calls c_2.a with the field name only when the loop left typename
            // null.
            return NgpPlayerQuery.Player(
                typename ?: c_2.a(reader, "__typename"),
                playerFields,
                playerExtraFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpPlayerQuery.Player
        ) {
            // The fragment adapters write their fields straight into this object, with no wrapping
            // name of their own.
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            PlayerFieldsResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
            PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.toJson(writer, customScalarAdapters, value.playerExtraFields)
        }
    }

    object LookupErrorAdapter : Adapter<NgpPlayerQuery.LookupError> {
        /**
         * These names map to branches 0, 1 and 2 below.
         */
        val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2
        ): NgpPlayerQuery.LookupError {
            var typename: String? = null
            var playerId: String? = null
            // Of the three fields, only localizedDescription is nullable and gets no fallback when
            // missing.
            var localizedDescription: NgpPlayerQuery.LookupErrorDescription? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> playerId = b_2.a.fromJson(reader, customScalarAdapters)
                    // The description adapter is wrapped by b_2.c with false and then by b_2.b.
                    // The toJson below uses the same wrapping, so both directions treat the field
                    // alike.
                    2 -> localizedDescription =
                        b_2.b(b_2.c(LookupErrorDescriptionAdapter, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"__typename":"NGPPlayerLookupError","playerId":"p1"} yields
            // LookupError("NGPPlayerLookupError", "p1", null). If playerId were absent,
            // c_2.a(reader, "playerId") would be evaluated instead.
            return NgpPlayerQuery.LookupError(
                typename ?: c_2.a(reader, "__typename"),
                playerId ?: c_2.a(reader, "playerId"),
                localizedDescription
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpPlayerQuery.LookupError
        ) {
            // All three names are written every time, in RESPONSE_NAMES order.
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            b_2.a.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            b_2.b(b_2.c(LookupErrorDescriptionAdapter, false)).toJson(
                writer,
                customScalarAdapters,
                value.localizedDescription
            )
        }
    }

    /**
     * This adapter matches LookupErrorDescriptionAdapter field for field but produces a different
     * model type, so a change to one does not carry over to the other.
     */
    object NotFoundErrorDescriptionAdapter : Adapter<NgpPlayerQuery.NotFoundErrorDescription> {
        val RESPONSE_NAMES = listOf("value")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2
        ): NgpPlayerQuery.NotFoundErrorDescription {
            var value: String? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpPlayerQuery.NotFoundErrorDescription(value)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpPlayerQuery.NotFoundErrorDescription
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * It has the same three fields, indexes and fallbacks as LookupErrorAdapter, but uses
     * NotFoundErrorDescriptionAdapter for the description.
     */
    object NotFoundErrorAdapter : Adapter<NgpPlayerQuery.NotFoundError> {
        val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2
        ): NgpPlayerQuery.NotFoundError {
            var typename: String? = null
            var playerId: String? = null
            var localizedDescription: NgpPlayerQuery.NotFoundErrorDescription? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> playerId = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription =
                        b_2.b(b_2.c(NotFoundErrorDescriptionAdapter, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // typename and playerId go through c_2.a when missing. localizedDescription may be
            // null.
            return NgpPlayerQuery.NotFoundError(
                typename ?: c_2.a(reader, "__typename"),
                playerId ?: c_2.a(reader, "playerId"),
                localizedDescription
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpPlayerQuery.NotFoundError
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            b_2.a.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            b_2.b(b_2.c(NotFoundErrorDescriptionAdapter, false)).toJson(
                writer,
                customScalarAdapters,
                value.localizedDescription
            )
        }
    }

    /**
     * This is the entry point for the query's data object, whose only field is "ngpPlayer".
     */
    object DataAdapter : Adapter<NgpPlayerQuery.Data> {
        val RESPONSE_NAMES = listOf("ngpPlayer")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2
        ): NgpPlayerQuery.Data {
            var ngpPlayer: NgpPlayerQuery.PlayerResult? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // It passes true to b_2.c, where the description adapters pass false. toJson
                    // repeats the same wrapping so that reading and writing agree.
                    0 -> ngpPlayer = b_2.b(b_2.c(PlayerResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // ngpPlayer stays null when the loop never matched branch 0.
            return NgpPlayerQuery.Data(ngpPlayer)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpPlayerQuery.Data
        ) {
            // The field name is written before the wrapped adapter, whatever value.ngpPlayer
            // holds.
            writer.name("ngpPlayer")
            b_2.b(b_2.c(PlayerResultAdapter, true)).toJson(
                writer,
                customScalarAdapters,
                value.ngpPlayer
            )
        }
    }
}
