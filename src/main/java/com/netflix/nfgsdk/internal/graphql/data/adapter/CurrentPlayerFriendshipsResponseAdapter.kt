/*
 * Converts the CurrentPlayerFriendshipsQuery response between JSON and its nested data classes,
 * with one adapter object for each level. DataAdapter reads ngpCurrentPlayer through
 * NgpCurrentPlayerAdapter, which passes the same object on to CurrentPlayerFieldsAdapter. That
 * adapter reads the friendships list with FriendshipAdapter, which reads each player with
 * PlayerAdapter, and PlayerAdapter delegates to two fragment adapters. Each fromJson loops over
 * reader.W(names), stores the value for the matched index, stops on any other result, and then
 * builds the object. Each toJson writes the same fields under the same names.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

internal object CurrentPlayerFriendshipsResponseAdapter {
    internal object CurrentPlayerFieldsAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.CurrentPlayerFields> {
        /**
         * Order matters here: fromJson matches the results 0 and 1 of reader.W against positions
         * in this list. Inserting or reordering names must be mirrored in the when branches.
         */
        val names: List<String> = listOf("id", "friendships")

        override fun fromJson(reader: JsonReader, adapterContext: i_2): com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.CurrentPlayerFields {
            // Both start as null, so a field absent from the JSON can be detected after the loop
            // and sent to c_2.a with its name.
            var __id: String? = null
            var __friendships: List<com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Friendship>? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> __id = b_2.a.fromJson(reader, adapterContext)
                    // Each list element is parsed by FriendshipAdapter, wrapped first by b_2.d and
                    // then by b_2.a. toJson builds the same wrapper chain, so reading and writing
                    // stay tied to one element adapter.
                    1 -> __friendships = b_2.a(b_2.d(FriendshipAdapter, false, 1, null)).fromJson(reader, adapterContext)
                    else -> break
                }
            }
            // Both fields are required: if id or friendships was never read, the null is not
            // passed to the constructor and c_2.a is called with the reader and the field name.
            return com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.CurrentPlayerFields(
                    id = __id ?: c_2.a(reader, "id"),
                    friendships = __friendships ?: c_2.a(reader, "friendships")
            )
        }

        override fun toJson(writer: JsonWriter, adapterContext: i_2, value: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.CurrentPlayerFields) {
            writer.name("id")
            b_2.a.toJson(writer, adapterContext, value.id)
            writer.name("friendships")
            b_2.a(b_2.d(FriendshipAdapter, false, 1, null)).b(writer, adapterContext, value.friendships)
        }
    }

    internal object PlayerAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Player> {
        val names: List<String> = listOf("__typename")

        /**
         * Reads only __typename in its own loop, then parses the same JSON object twice more, once
         * for each fragment. The player's other fields therefore end up in playerFields and
         * playerExtraFields, not in this loop.
         */
        override fun fromJson(reader: JsonReader, adapterContext: i_2): com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Player {
            var __typename: String? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> __typename = b_2.a.fromJson(reader, adapterContext)
                    else -> break
                }
            }
            // rewind so each fragment adapter reads the same object again
            reader.c()
            val playerFields = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter.PlayerFieldsAdapter.fromJson(reader, adapterContext)
            reader.c()
            val playerExtraFields = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.fromJson(reader, adapterContext)
            return com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Player(
                    __typename = __typename ?: c_2.a(reader, "__typename"),
                    playerFields = playerFields,
                    playerExtraFields = playerExtraFields
            )
        }

        /**
         * Writes __typename, then lets each fragment adapter write its fields straight into the
         * current object. No extra writer.name call or nesting is added for the fragments, which
         * mirrors how fromJson reads them from one object.
         */
        override fun toJson(writer: JsonWriter, adapterContext: i_2, value: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Player) {
            writer.name("__typename")
            b_2.a.toJson(writer, adapterContext, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter.PlayerFieldsAdapter.toJson(writer, adapterContext, value.playerFields)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.toJson(writer, adapterContext, value.playerExtraFields)
        }
    }

    internal object NgpCurrentPlayerAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.NgpCurrentPlayer> {
        val names: List<String> = listOf("__typename")

        /**
         * Follows the same pattern as PlayerAdapter with a single fragment: __typename is read
         * here, and CurrentPlayerFieldsAdapter reads id and friendships from the same object.
         */
        override fun fromJson(reader: JsonReader, adapterContext: i_2): com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.NgpCurrentPlayer {
            var __typename: String? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> __typename = b_2.a.fromJson(reader, adapterContext)
                    else -> break
                }
            }
            // rewind so the remaining fields are read from the same object
            reader.c()
            val currentPlayerFields = CurrentPlayerFieldsAdapter.fromJson(reader, adapterContext)
            return com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.NgpCurrentPlayer(
                    __typename = __typename ?: c_2.a(reader, "__typename"),
                    currentPlayerFields = currentPlayerFields
            )
        }

        override fun toJson(writer: JsonWriter, adapterContext: i_2, value: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.NgpCurrentPlayer) {
            writer.name("__typename")
            b_2.a.toJson(writer, adapterContext, value.__typename)
            CurrentPlayerFieldsAdapter.toJson(writer, adapterContext, value.currentPlayerFields)
        }
    }

    internal object FriendshipAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Friendship> {
        val names: List<String> = listOf("createdAt", "readAt", "player")

        /**
         * createdAt and readAt are kept as Any? and read with b_2.g and b_2.m. player goes through
         * PlayerAdapter wrapped by b_2.c(..., true).
         */
        override fun fromJson(reader: JsonReader, adapterContext: i_2): com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Friendship {
            var __createdAt: Any? = null
            var __readAt: Any? = null
            var __player: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Player? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> __createdAt = b_2.g.fromJson(reader, adapterContext)
                    1 -> __readAt = b_2.m.fromJson(reader, adapterContext)
                    2 -> __player = b_2.c(PlayerAdapter, true).fromJson(reader, adapterContext)
                    else -> break
                }
            }
            // createdAt and player are required and fall back to c_2.a when they were not read.
            // readAt is passed through as it stands, so a friendship with no readAt key still
            // parses, with readAt set to null.
            return com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Friendship(
                    createdAt = __createdAt ?: c_2.a(reader, "createdAt"),
                    readAt = __readAt,
                    player = __player ?: c_2.a(reader, "player")
            )
        }

        /**
         * All three names are written every time, including readAt when its value is null. How
         * that null is emitted is left to b_2.m.
         */
        override fun toJson(writer: JsonWriter, adapterContext: i_2, value: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Friendship) {
            writer.name("createdAt")
            b_2.g.toJson(writer, adapterContext, value.createdAt)
            writer.name("readAt")
            b_2.m.toJson(writer, adapterContext, value.readAt)
            writer.name("player")
            b_2.c(PlayerAdapter, true).toJson(writer, adapterContext, value.player)
        }
    }

    internal object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Data> {
        val names: List<String> = listOf("ngpCurrentPlayer")

        /**
         * ngpCurrentPlayer is the only field and is not checked after the loop. If the key is
         * absent, Data is built with a null ngpCurrentPlayer instead of going to c_2.a.
         */
        override fun fromJson(reader: JsonReader, adapterContext: i_2): com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Data {
            var __ngpCurrentPlayer: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.NgpCurrentPlayer? = null
            while (true) {
                when (reader.W(names)) {
                    0 -> __ngpCurrentPlayer = b_2.b(b_2.c(NgpCurrentPlayerAdapter, true)).fromJson(reader, adapterContext)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Data(
                    ngpCurrentPlayer = __ngpCurrentPlayer
            )
        }

        /**
         * Builds the same b_2.b(b_2.c(NgpCurrentPlayerAdapter, true)) chain as fromJson, so
         * reading and writing share one wrapping around the player adapter.
         */
        override fun toJson(writer: JsonWriter, adapterContext: i_2, value: com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsQuery.Data) {
            writer.name("ngpCurrentPlayer")
            b_2.b(b_2.c(NgpCurrentPlayerAdapter, true)).toJson(writer, adapterContext, value.ngpCurrentPlayer)
        }
    }
}
