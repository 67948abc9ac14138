/*
 * Converts the UserPresence fragment between JSON and objects through a chain of nested adapters.
 * UserPresenceAdapter holds an optional presence, StatusAdapter its status, app and activeAt,
 * GameAdapter the game under app, and GameInfoAdapter the game's id and title. Each level reaches
 * the next through nullable and obj wrappers, so reading and writing walk the same path from outer
 * to inner object. Only gameId is required; every other field is left null when its key is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import adapter.ResponseAdapter
import adapter.ResponseAdapters
import adapter.ResponseUtils
import json.JsonReader
import json.JsonWriter

object UserPresenceResponseAdapter {
    object UserPresenceAdapter : ResponseAdapter<UserPresence> {

        /**
         * Only presence is listed, so the read loop ends on the first name that selectName does
         * not place at index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("presence")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UserPresence {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence) {
            writer.name("presence")
            // StatusAdapter's write expects a non-null Status and writes only its fields, hence
            // the obj and nullable wrappers around it.
            ResponseAdapters.nullable(ResponseAdapters.obj(StatusAdapter)).toJson(writer, customScalarAdapters, value.presence)

        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPresence {
            var _presence: UserPresence.Status? = null

            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _presence = ResponseAdapters.nullable(ResponseAdapters.obj(StatusAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // There is no missingField check here: without a presence key, the result has presence
            // = null.
            return UserPresence(
                presence = _presence
            )
        }
    }

    object StatusAdapter : ResponseAdapter<UserPresence.Status> {

        /**
         * Indexes 0, 1 and 2 map to status, app and activeAt, both in read's when and in write's
         * order.
         */
        val RESPONSE_NAMES: List<String> = listOf("status", "app", "activeAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UserPresence.Status {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence.Status) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence.Status) {
            writer.name("status")
            // status goes through ErrorTypes.PresenceStatusAdapter, which maps between the JSON
            // value and PresenceStatus, and the nullable wrapper lets a status be null.
            ResponseAdapters.nullable(ErrorTypes.PresenceStatusAdapter).toJson(writer, customScalarAdapters, value.status)

            writer.name("app")
            ResponseAdapters.nullable(ResponseAdapters.obj(GameAdapter)).toJson(writer, customScalarAdapters, value.app)

            writer.name("activeAt")
            // activeAt is kept untyped as Any? and written back with the generic any adapter, so
            // its JSON form passes through without a dedicated type.
            ResponseAdapters.any.toJson(writer, customScalarAdapters, value.activeAt)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPresence.Status {
            var _status: PresenceStatus? = null
            var _app: UserPresence.Game? = null
            var _activeAt: Any? = null

            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _status = ResponseAdapters.nullable(ErrorTypes.PresenceStatusAdapter).fromJson(reader, customScalarAdapters)
                    // app is a Game object, which itself only holds the gameInfo object one level
                    // further down.
                    1 -> _app = ResponseAdapters.nullable(ResponseAdapters.obj(GameAdapter)).fromJson(reader, customScalarAdapters)
                    2 -> _activeAt = ResponseAdapters.any.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All three fields are optional, so a Status read from an empty object has status, app
            // and activeAt all null.
            return UserPresence.Status(
                status = _status,
                app = _app,
                activeAt = _activeAt
            )
        }
    }

    /**
     * The JSON key is game while the Kotlin property is gameInfo, so RESPONSE_NAMES, write and
     * read must keep that key string in step.
     */
    object GameAdapter : ResponseAdapter<UserPresence.Game> {

        val RESPONSE_NAMES: List<String> = listOf("game")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UserPresence.Game {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence.Game) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence.Game) {
            writer.name("game")
            ResponseAdapters.nullable(ResponseAdapters.obj(GameInfoAdapter)).toJson(writer, customScalarAdapters, value.gameInfo)

        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPresence.Game {
            var _gameInfo: UserPresence.GameInfo? = null

            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The nested GameInfo is read through the same nullable and obj wrappers used
                    // on write, keeping both directions symmetric.
                    0 -> _gameInfo = ResponseAdapters.nullable(ResponseAdapters.obj(GameInfoAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UserPresence.Game(
                gameInfo = _gameInfo
            )
        }
    }

    /**
     * Reads and writes a game's numeric id and optional title; gameId is the one required field in
     * this whole fragment.
     */
    object GameInfoAdapter : ResponseAdapter<UserPresence.GameInfo> {

        val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UserPresence.GameInfo {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence.GameInfo) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPresence.GameInfo) {
            writer.name("gameId")
            ResponseAdapters.int.toJson(writer, customScalarAdapters, value.gameId)

            writer.name("title")
            ResponseAdapters.nullableString.toJson(writer, customScalarAdapters, value.title)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPresence.GameInfo {
            var _gameId: Int? = null
            var _title: String? = null

            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _gameId = ResponseAdapters.int.fromJson(reader, customScalarAdapters)
                    1 -> _title = ResponseAdapters.nullableString.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An absent gameId is reported through ResponseUtils.missingField before the !!
            // assertion, while an absent title just stays null.
            if (_gameId == null) {
                ResponseUtils.missingField(reader, "gameId")
            }
            return UserPresence.GameInfo(
                gameId = _gameId!!,
                title = _title
            )
        }
    }
}
