/*
 * Builds the PlayerBlocks social query, whose document combines PLAYER_SELECTION and
 * PLAYER_FRAGMENTS under ngpCurrentPlayer.playerBlocks. DataAdapter walks the data object down to
 * playerBlocks and reads it as a list. Each element goes through PlayerAdapter, which reads the
 * same JSON object twice: once for the player fields and once for the extra fields. The second
 * read works only because DataAdapter buffers every element with obj(true), so PlayerAdapter can
 * rewind it.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter

/**
 * The players the current player has blocked (ngpCurrentPlayer.playerBlocks), each with the
 * player fragments. The layer holds no adapter of this selection, so its adapter is written here.
 */
class PlayerBlocksQuery : SocialQuery<PlayerBlocksQuery.Data>(
    "PlayerBlocks",
    "query PlayerBlocks { ngpCurrentPlayer { playerBlocks " + PLAYER_SELECTION + " } }" + PLAYER_FRAGMENTS,
    DataAdapter,
) {
    data class Data(val playerBlocks: List<Player>?) : Query.Data

    data class Player(val playerFields: ExtLogger, val playerExtraFields: PlayerExtraFields)

    object PlayerAdapter : Adapter<Player> {
        /**
         * The fields adapter consumes the object first. rewind() then returns to its start so the
         * extra-fields adapter sees the same keys. This depends on the buffered reader set up at
         * 527.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
            val fields = PlayerFieldsResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            return Player(fields, PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.fromJson(reader, customScalarAdapters))
        }

        /**
         * Both adapters write into the one enclosing object, one after the other, giving the same
         * flat shape that fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
            PlayerFieldsResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
            PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.toJson(writer, customScalarAdapters, value.playerExtraFields)
        }
    }

    object DataAdapter : Adapter<Data> {
        /**
         * obj(true) buffers each player object in memory, so the rewind inside PlayerAdapter can
         * replay it; list() reads the JSON array of them.
         */
        private val blocks = PlayerAdapter.obj(true).list()

        /**
         * selectName returns 0 for ngpCurrentPlayer, and any other result ends the loop. players
         * stays null if ngpCurrentPlayer is absent or null, or has no playerBlocks.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var players: List<Player>? = null
            while (true) {
                when (reader.selectName(listOf("ngpCurrentPlayer"))) {
                    0 -> if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            // Other keys inside ngpCurrentPlayer are skipped. A null playerBlocks
                            // is read as null through nullable().
                            if (reader.nextName() == "playerBlocks") players = blocks.nullable().fromJson(reader, customScalarAdapters) else reader.skipValue()
                        }
                        reader.endObject()
                    }
                    else -> break
                }
            }
            return Data(players)
        }

        /**
         * ngpCurrentPlayer is always written as an object, even when playerBlocks is null. Reading
         * it back therefore gives Data(null) again.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpCurrentPlayer").beginObject().name("playerBlocks")
            blocks.nullable().toJson(writer, customScalarAdapters, value.playerBlocks)
            writer.endObject()
        }
    }
}
