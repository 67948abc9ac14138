/*
 * Converts SubGameInfo between JSON and objects. The outer adapter handles one nullable subGame
 * object and delegates its contents to SubGameAdapter, which reads and writes two nullable
 * strings. No field is required, so any absent key simply leaves its property null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import adapter.ResponseAdapter
import adapter.ResponseAdapters
import json.JsonReader
import json.JsonWriter

object SubGameInfoResponseAdapter {
    object SubGameInfoAdapter : ResponseAdapter<SubGameInfo> {
        /**
         * Index 0 is the only name the read loop accepts; any other selectName result ends the
         * loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("subGame")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo) {
            writer.name("subGame")
            // SubGameAdapter is reached through obj and nullable wrappers, since its own write
            // takes a non-null SubGame and emits only the inner name/value pairs.
            ResponseAdapters.nullable(ResponseAdapters.obj(SubGameAdapter)).toJson(writer, customScalarAdapters, value.subGame)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo  {
            var _subGame: SubGameInfo.SubGame? = null
            while(true ) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _subGame = ResponseAdapters.nullable(ResponseAdapters.obj(SubGameAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no missingField check: if the subGame key never appears, subGame is simply
            // null.
            return SubGameInfo(subGame = _subGame)
        }
    }
    object SubGameAdapter : ResponseAdapter<SubGameInfo.SubGame> {
        /**
         * Positions 0 and 1 match the when branches in read, and both values may be null.
         */
        val RESPONSE_NAMES: List<String> = listOf("universalLinkUri", "displaySubtitle")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo.SubGame {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo.SubGame) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo.SubGame) {
            writer.name("universalLinkUri")
            ResponseAdapters.nullableString.toJson(writer, customScalarAdapters, value.universalLinkUri)
            writer.name("displaySubtitle")
            ResponseAdapters.nullableString.toJson(writer, customScalarAdapters, value.displaySubtitle)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo.SubGame  {
            var _universalLinkUri: String? = null
            var _displaySubtitle: String? = null
            while(true ) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _universalLinkUri = ResponseAdapters.nullableString.fromJson(reader, customScalarAdapters)
                    1 -> _displaySubtitle = ResponseAdapters.nullableString.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Either string stays null when its key is absent, so an empty object yields a SubGame
            // with both fields null.
            return SubGameInfo.SubGame(universalLinkUri = _universalLinkUri, displaySubtitle = _displaySubtitle)
        }
    }
}
