/*
 * Converts the NgpPlayersQuery response between JSON and its model classes, with one Adapter
 * object per model type. DataAdapter reads the top-level "ngpPlayers" list and hands each element
 * to NgpPlayerAdapter. NgpPlayerAdapter first reads "__typename" and then, for each of three type
 * names it tests, reads the same object again through the matching fragment adapter.
 * OnNGPPlayerAdapter reaches PresenceAdapter, which reaches AppAdapter, and each error fragment
 * has its own description adapter. Every fromJson collects fields into local nullable variables
 * inside a loop and builds the model only after the loop ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId as AppType
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter

import n2.b_2
import n2.c_2
import n2.h_2

/**
 * Groups the adapters so each can name the others directly; none holds mutable state, only its
 * fixed RESPONSE_NAMES list.
 */
object NgpPlayersQueryResponseAdapter {

    object AppAdapter : Adapter<NgpPlayersQuery.App> {
        /**
         * A name's position in this list is the index the when branches below match on: 0 fills
         * type and 1 fills title, so reordering the list without the branches stores values in the
         * wrong fields.
         */
        val RESPONSE_NAMES = listOf("type", "title")
        /**
         * Neither field has a fallback, so a field absent from the JSON reaches the App
         * constructor as null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.App {
            var type: AppType? = null
            var title: String? = null

            while (true) {
                // Any result other than the listed indices ends the loop, and the model is built
                // from whatever fields were read by then.
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> type = b_2.b(AppTypeAdapter).fromJson(reader, customScalarAdapters)
                    1 -> title = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayersQuery.App(
                type,
                title
            )
        }

        /**
         * Writes each name before its value, in the same order as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.App) {
            writer.name("type")
            b_2.b(AppTypeAdapter).toJson(writer, customScalarAdapters, value.type)
            writer.name("title")
            b_2.i.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object DataAdapter : Adapter<NgpPlayersQuery.Data> {
        val RESPONSE_NAMES = listOf("ngpPlayers")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.Data {
            var ngpPlayers: List<NgpPlayersQuery.NgpPlayer>? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // The element adapter is wrapped three times here, and toJson builds the
                    // identical chain, so a change to one side needs the same change on the other.
                    0 -> ngpPlayers = b_2.b(b_2.a(b_2.c(NgpPlayerAdapter, true))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayersQuery.Data(
                ngpPlayers
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.Data) {
            writer.name("ngpPlayers")
            b_2.b(b_2.a(b_2.c(NgpPlayerAdapter, true))).toJson(writer, customScalarAdapters, value.ngpPlayers)
        }
    }

    object NotFoundDescriptionAdapter : Adapter<NgpPlayersQuery.NotFoundDescription> {
        /**
         * Same shape as LookupErrorDescriptionAdapter below; the two differ only in the model type
         * they build.
         */
        val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.NotFoundDescription {
            var value: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayersQuery.NotFoundDescription(
                value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.NotFoundDescription) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object LookupErrorDescriptionAdapter : Adapter<NgpPlayersQuery.LookupErrorDescription> {
        val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.LookupErrorDescription {
            var value: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayersQuery.LookupErrorDescription(
                value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.LookupErrorDescription) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object NgpPlayerAdapter : Adapter<NgpPlayersQuery.NgpPlayer> {
        /**
         * The first pass looks only for __typename; the fragment fields are read in later passes
         * by the fragment adapters.
         */
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.NgpPlayer {
            var __typename: String? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An element without __typename cannot be matched to any fragment, so it fails here
            // with IllegalStateException instead of producing an NgpPlayer with every fragment
            // null.
            __typename ?: throw IllegalStateException("__typename was not found")
            // Each matching fragment rewinds the reader and reads the same object again
            var onNGPPlayer: NgpPlayersQuery.OnNGPPlayer? = null
            // The three checks are separate ifs, not else-ifs, so a type name that passes more
            // than one check fills more than one fragment, and a fragment whose check fails stays
            // null. Example: if only the NGPPlayerLookupError check passes, the result is
            // NgpPlayer(__typename, null, null, lookupError).
            if (h_2.b(h_2.e("NGPPlayer"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.c()
                onNGPPlayer = OnNGPPlayerAdapter.fromJson(reader, customScalarAdapters)
            }
            var onNGPPlayerNotFoundError: NgpPlayersQuery.OnNGPPlayerNotFoundError? = null
            if (h_2.b(h_2.e("NGPPlayerNotFoundError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.c()
                onNGPPlayerNotFoundError = OnNGPPlayerNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            var onNGPPlayerLookupError: NgpPlayersQuery.OnNGPPlayerLookupError? = null
            if (h_2.b(h_2.e("NGPPlayerLookupError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.c()
                onNGPPlayerLookupError = OnNGPPlayerLookupErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename is non-null here because of the check above.
            return NgpPlayersQuery.NgpPlayer(
                __typename,
                onNGPPlayer,
                onNGPPlayerNotFoundError,
                onNGPPlayerLookupError
            )
        }

        /**
         * Fragment values are written straight into the current object after __typename, with no
         * name of their own, so the output is one flat object like the one fromJson reads; a null
         * fragment writes nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.NgpPlayer) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPPlayer?.let {
                OnNGPPlayerAdapter.toJson(writer, customScalarAdapters, it)
            }
            value.onNGPPlayerNotFoundError?.let {
                OnNGPPlayerNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it)
            }
            value.onNGPPlayerLookupError?.let {
                OnNGPPlayerLookupErrorAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    object OnNGPPlayerAdapter : Adapter<NgpPlayersQuery.OnNGPPlayer> {
        /**
         * Index 0 is id and index 1 is presence; only id gets a fallback at construction.
         */
        val RESPONSE_NAMES = listOf("id", "presence")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.OnNGPPlayer {
            var id: String? = null
            var presence: NgpPlayersQuery.Presence? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> presence = b_2.b(b_2.d(PresenceAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id goes through the elvis fallback while presence does not, so a player object
            // lacking presence still builds with presence null, but one lacking id takes the c_2.a
            // path.
            return NgpPlayersQuery.OnNGPPlayer(
                id ?: c_2.a(reader, "id"),
                presence
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.OnNGPPlayer) {
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("presence")
            b_2.b(b_2.d(PresenceAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.presence)
        }
    }

    object OnNGPPlayerLookupErrorAdapter : Adapter<NgpPlayersQuery.OnNGPPlayerLookupError> {
        /**
         * Same three names in the same order as OnNGPPlayerNotFoundErrorAdapter; only the
         * description adapter and model type differ.
         */
        val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.OnNGPPlayerLookupError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: NgpPlayersQuery.LookupErrorDescription? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> playerId = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = b_2.b(b_2.d(LookupErrorDescriptionAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename and playerId take the fallback when missing, while localizedDescription
            // may stay null.
            return NgpPlayersQuery.OnNGPPlayerLookupError(
                __typename ?: c_2.a(reader, "__typename"),
                playerId ?: c_2.a(reader, "playerId"),
                localizedDescription
            )
        }

        /**
         * Writes __typename itself, in addition to the one NgpPlayerAdapter writes before calling
         * this.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.OnNGPPlayerLookupError) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            b_2.a.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            b_2.b(b_2.d(LookupErrorDescriptionAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    object OnNGPPlayerNotFoundErrorAdapter : Adapter<NgpPlayersQuery.OnNGPPlayerNotFoundError> {
        val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.OnNGPPlayerNotFoundError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: NgpPlayersQuery.NotFoundDescription? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> playerId = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = b_2.b(b_2.d(NotFoundDescriptionAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpPlayersQuery.OnNGPPlayerNotFoundError(
                __typename ?: c_2.a(reader, "__typename"),
                playerId ?: c_2.a(reader, "playerId"),
                localizedDescription
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.OnNGPPlayerNotFoundError) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("playerId")
            b_2.a.toJson(writer, customScalarAdapters, value.playerId)
            writer.name("localizedDescription")
            b_2.b(b_2.d(NotFoundDescriptionAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    object PresenceAdapter : Adapter<NgpPlayersQuery.Presence> {
        /**
         * Four optional fields at indices 0 to 3; a presence object containing none of them yields
         * Presence(null, null, null, null).
         */
        val RESPONSE_NAMES = listOf("status", "activeAt", "app", "isPlayingSameGame")
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpPlayersQuery.Presence {
            var status: PresenceStatus? = null
            // activeAt is held as Any? and passed unchanged into the model, and toJson writes it
            // back through the same adapter.
            var activeAt: Any? = null
            var app: NgpPlayersQuery.App? = null
            var isPlayingSameGame: Boolean? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> status = b_2.b(PresenceStatusAdapter).fromJson(reader, customScalarAdapters)
                    1 -> activeAt = b_2.m.fromJson(reader, customScalarAdapters)
                    // The nested app object goes to AppAdapter, the last step of the Data,
                    // NgpPlayer, OnNGPPlayer, Presence, App chain.
                    2 -> app = b_2.b(b_2.d(AppAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    3 -> isPlayingSameGame = b_2.l.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayersQuery.Presence(
                status,
                activeAt,
                app,
                isPlayingSameGame
            )
        }

        /**
         * Writes the four names in RESPONSE_NAMES order, each followed by its value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpPlayersQuery.Presence) {
            writer.name("status")
            b_2.b(PresenceStatusAdapter).toJson(writer, customScalarAdapters, value.status)
            writer.name("activeAt")
            b_2.m.toJson(writer, customScalarAdapters, value.activeAt)
            writer.name("app")
            b_2.b(b_2.d(AppAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.app)
            writer.name("isPlayingSameGame")
            b_2.l.toJson(writer, customScalarAdapters, value.isPlayingSameGame)
        }
    }
}
