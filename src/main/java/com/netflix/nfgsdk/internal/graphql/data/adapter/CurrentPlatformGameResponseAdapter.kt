/*
 * Reads and writes the JSON response of CurrentPlatformGameQuery, with one nested adapter object
 * per object type in that response. DataAdapter is the root: it reads the single
 * ngpCurrentPlatformGame field and passes it to NgpCurrentPlatformGameAdapter, which hands its
 * sunset, signup-config and game fields to their own adapters, and GameAdapter in turn hands
 * artwork to ArtworkAdapter. Each fromJson loops over the reader and stores each value by its
 * branch index until it gets an index that has no branch, then builds the result from what it saw.
 * Each toJson writes the same fields in RESPONSE_NAMES order, using the same adapter chain as the
 * matching read.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.d.NGPGameTrialStatusAdapter as GameTrialStatusAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReleaseStatusAdapter

import n2.b_2
import n2.c_2

/**
 * Holds only stateless nested objects; each keeps its own RESPONSE_NAMES list, and its fromJson
 * branches are numbered to match that list.
 */
object CurrentPlatformGameResponseAdapter {
    object NgpCurrentPlatformGameAdapter : Adapter<CurrentPlatformGameQuery.NgpCurrentPlatformGame> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpCurrentPlatformGame {
            // All four locals start null, so a field absent from the JSON stays null in the built
            // object; if the same index comes twice, the later read overwrites the earlier one.
            var ngpReleaseStatus: ReleaseStatus? = null
            var ngpGameSunset: CurrentPlatformGameQuery.NgpGameSunset? = null
            var ngpSignupConfig: CurrentPlatformGameQuery.NgpSignupConfig? = null
            var game: CurrentPlatformGameQuery.Game? = null
            while (true) {
                // Branch numbers are positions in RESPONSE_NAMES, for example 0 is
                // ngpReleaseStatus and 3 is game; reordering or inserting names without
                // renumbering these branches would store values in the wrong variables.
                when (reader.W(RESPONSE_NAMES)) {
                    // ReleaseStatusAdapter goes through b_2.b alone, while the three object fields
                    // below pass their nested adapter through b_2.d before b_2.b.
                    0 -> ngpReleaseStatus = b_2.b(ReleaseStatusAdapter).fromJson(reader, customScalarAdapters)
                    1 -> ngpGameSunset = b_2.b(b_2.d(NgpGameSunsetAdapter)).fromJson(reader, customScalarAdapters)
                    2 -> ngpSignupConfig = b_2.b(b_2.d(NgpSignupConfigAdapter)).fromJson(reader, customScalarAdapters)
                    3 -> game = b_2.b(b_2.d(GameAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Positional arguments follow the RESPONSE_NAMES order.
            return CurrentPlatformGameQuery.NgpCurrentPlatformGame(
                ngpReleaseStatus,
                ngpGameSunset,
                ngpSignupConfig,
                game
            )
        }

        /**
         * Writes every name, null values included, using the same adapter chain as the read branch
         * for that name, so a key written here maps back to the same index in fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.NgpCurrentPlatformGame) {
            writer.name("ngpReleaseStatus")
            b_2.b(ReleaseStatusAdapter).toJson(writer, customScalarAdapters, value.ngpReleaseStatus)
            writer.name("ngpGameSunset")
            b_2.b(b_2.d(NgpGameSunsetAdapter)).toJson(writer, customScalarAdapters, value.ngpGameSunset)
            writer.name("ngpSignupConfig")
            b_2.b(b_2.d(NgpSignupConfigAdapter)).toJson(writer, customScalarAdapters, value.ngpSignupConfig)
            writer.name("game")
            b_2.b(b_2.d(GameAdapter)).toJson(writer, customScalarAdapters, value.game)
        }

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("ngpReleaseStatus", "ngpGameSunset", "ngpSignupConfig", "game")
    }

    object NgpSignupConfigAdapter : Adapter<CurrentPlatformGameQuery.NgpSignupConfig> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpSignupConfig {
            // The local is named status but holds gameTrialStatus, the only entry in
            // RESPONSE_NAMES, so any other index ends the loop after at most one stored value.
            var status: NGP_GameTrialStatus? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> status = b_2.b(GameTrialStatusAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurrentPlatformGameQuery.NgpSignupConfig(
                status
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.NgpSignupConfig) {
            // This key must match the RESPONSE_NAMES entry exactly, or fromJson would not map it
            // to branch 0.
            writer.name("gameTrialStatus")
            b_2.b(GameTrialStatusAdapter).toJson(writer, customScalarAdapters, value.gameTrialStatus)
        }

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("gameTrialStatus")
    }

    /**
     * Root of the response; its single field carries the whole current-platform game object.
     */
    object DataAdapter : Adapter<CurrentPlatformGameQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Data {
            var ngpCurrentPlatformGame: CurrentPlatformGameQuery.NgpCurrentPlatformGame? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // The nested adapter reads every inner field of ngpCurrentPlatformGame before
                    // control comes back to this loop.
                    0 -> ngpCurrentPlatformGame = b_2.b(b_2.d(NgpCurrentPlatformGameAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurrentPlatformGameQuery.Data(
                ngpCurrentPlatformGame
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Data) {
            writer.name("ngpCurrentPlatformGame")
            b_2.b(b_2.d(NgpCurrentPlatformGameAdapter)).toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
        }

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlatformGame")
    }

    object ArtworkAdapter : Adapter<CurrentPlatformGameQuery.Artwork> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Artwork {
            var url: String? = null
            var key: String? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // url and key both use b_2.i and stay null when absent; neither is checked for
                    // presence.
                    0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
                    1 -> key = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurrentPlatformGameQuery.Artwork(
                url,
                key
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Artwork) {
            writer.name("url")
            b_2.i.toJson(writer, customScalarAdapters, value.url)
            writer.name("key")
            b_2.i.toJson(writer, customScalarAdapters, value.key)
        }

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("url", "key")
    }

    object GameAdapter : Adapter<CurrentPlatformGameQuery.Game> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Game {
            var gameId: Int? = null
            var title: String? = null
            var artwork: CurrentPlatformGameQuery.Artwork? = null
            var hasBeenPlayed: Boolean? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // gameId uses b_2.b and hasBeenPlayed uses b_2.f, each directly, unlike
                    // artwork, which goes through b_2.d and then b_2.b.
                    0 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
                    1 -> title = b_2.i.fromJson(reader, customScalarAdapters)
                    2 -> artwork = b_2.b(b_2.d(ArtworkAdapter)).fromJson(reader, customScalarAdapters)
                    3 -> hasBeenPlayed = b_2.f.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // gameId and hasBeenPlayed are required
            return CurrentPlatformGameQuery.Game(
                gameId ?: c_2.a(reader, "gameId"),
                title,
                artwork,
                hasBeenPlayed ?: c_2.a(reader, "hasBeenPlayed")
            )
        }

        /**
         * title and artwork are written even when null, through the same adapters used to read
         * them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Game) {
            writer.name("gameId")
            b_2.b.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("title")
            b_2.i.toJson(writer, customScalarAdapters, value.title)
            writer.name("artwork")
            b_2.b(b_2.d(ArtworkAdapter)).toJson(writer, customScalarAdapters, value.artwork)
            writer.name("hasBeenPlayed")
            b_2.f.toJson(writer, customScalarAdapters, value.hasBeenPlayed)
        }

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("gameId", "title", "artwork", "hasBeenPlayed")
    }

    object NgpGameSunsetAdapter : Adapter<CurrentPlatformGameQuery.NgpGameSunset> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpGameSunset {
            // date is kept as Any? because b_2.m's result is stored without narrowing to a
            // concrete date type.
            var date: Any? = null
            var visible: Boolean? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> date = b_2.m.fromJson(reader, customScalarAdapters)
                    1 -> visible = b_2.l.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurrentPlatformGameQuery.NgpGameSunset(
                date,
                visible
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.NgpGameSunset) {
            // The keys written are the RESPONSE_NAMES entries, not the local names date and
            // visible used in fromJson.
            writer.name("ngpSunsetDate")
            b_2.m.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
            writer.name("ngpDisplaySunsetWarning")
            b_2.l.toJson(writer, customScalarAdapters, value.ngpDisplaySunsetWarning)
        }

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("ngpSunsetDate", "ngpDisplaySunsetWarning")
    }
}
