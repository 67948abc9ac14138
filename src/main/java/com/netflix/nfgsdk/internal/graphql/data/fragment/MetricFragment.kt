/*
 * Maps a LeaderboardEntry to and from JSON. MetricAdapter handles three integer fields and the
 * nested player object, and it hands that object to PlayerAdapter. PlayerAdapter reads __typename
 * itself, calls reader.c(), and then passes the same reader to IdentityFragmentAdapter, so the
 * player's identity data comes from that fragment adapter rather than from this file. On write,
 * each adapter emits names in the order of its name list, and the fragment's output follows
 * __typename inside the player object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object MetricFragment {
    object MetricAdapter : Adapter<LeaderboardEntry> {
        /**
         * The when branches 0 to 3 in fromJson follow this order. Reordering the list without also
         * changing the branches would store values in the wrong fields.
         */
        val FIELD_NAMES = listOf("position", "rank", "statValueAsInt", "player")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): LeaderboardEntry {
            var position: Int? = null
            var rank: Int? = null
            var statValueAsInt: Int? = null
            var player: LeaderboardEntry.Player? = null

            loop@while (true) {
                when (reader.W(FIELD_NAMES)) {
                    0 -> position = b_2.b.fromJson(reader, customScalarAdapters)
                    1 -> rank = b_2.b.fromJson(reader, customScalarAdapters)
                    2 -> statValueAsInt = b_2.b.fromJson(reader, customScalarAdapters)
                    // The player object goes through PlayerAdapter wrapped by b_2.c with true, and
                    // toJson uses the same wrapping, so reading and writing stay symmetric.
                    3 -> player = b_2.c(PlayerAdapter, true).fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            // Unlike KeyedUrl, none of these four fields is passed on as a plain null. Each
            // missing one is handed to c_2.a together with the reader and the field's name.
            return LeaderboardEntry(
                position = position ?: c_2.a(reader, "position"),
                rank = rank ?: c_2.a(reader, "rank"),
                statValueAsInt = statValueAsInt ?: c_2.a(reader, "statValueAsInt"),
                player = player ?: c_2.a(reader, "player")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: LeaderboardEntry) {
            writer.name("position")
            b_2.b.toJson(writer, customScalarAdapters, value.position)
            writer.name("rank")
            b_2.b.toJson(writer, customScalarAdapters, value.rank)
            writer.name("statValueAsInt")
            b_2.b.toJson(writer, customScalarAdapters, value.statValueAsInt)
            writer.name("player")
            b_2.c(PlayerAdapter, true).toJson(writer, customScalarAdapters, value.player)
        }
    }

    object PlayerAdapter : Adapter<LeaderboardEntry.Player> {
        val TYPENAME_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): LeaderboardEntry.Player {
            var __typename: String? = null

            loop@while (true) {
                when (reader.W(TYPENAME_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // Rewind so the fragment adapter reads the whole object
            reader.c()
            // The reader after reader.c() goes to IdentityFragmentAdapter, and its result becomes
            // publicUser. __typename must be collected by the loop above before this call, because
            // the fragment read happens only once, afterwards.
            val playerFields =
                IdentityFragmentResponseAdapter.IdentityFragmentAdapter.fromJson(reader, customScalarAdapters)

            return LeaderboardEntry.Player(
                typename = __typename ?: c_2.a(reader, "__typename"),
                publicUser = playerFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: LeaderboardEntry.Player) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            // The fragment adapter is called with no preceding name() call, so whatever it writes
            // lands in the same player object directly after __typename.
            IdentityFragmentResponseAdapter.IdentityFragmentAdapter.toJson(writer, customScalarAdapters, value.publicUser)
        }
    }
}
