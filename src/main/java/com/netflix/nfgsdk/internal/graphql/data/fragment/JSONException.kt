/*
 * Converts the ParseError fragment and its nested Request and Game parts between JSON and model
 * objects. ParseErrorAdapter reads six top-level fields and hands trackingInfo to RequestAdapter.
 * RequestAdapter reads __typename and requestId. For the PinotGamesSdkPageTrackingInfo type only,
 * it then rewinds to the start of the same object and lets GameAdapter read gameId and
 * gameUnifiedEntityId from it. On output the game fields are written flat into the request object,
 * so the written shape matches what the reader expects.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapters.Adapter
import adapters.Adapters
import adapters.Assertions
import adapters.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object JSONException {
  object ParseErrorAdapter : Adapter<ParseError> {
    val RESPONSE_NAMES: List<String> =
      listOf("expiresTime", "id", "version", "sessionId", "displayString", "trackingInfo")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: ParseError.Request? = null

      while (true) {
        // The index from selectName picks the field, from 0 for expiresTime through 5 for
        // trackingInfo in RESPONSE_NAMES order. Any other result ends the object.
        when (jsonReader.selectName(RESPONSE_NAMES)) {
          // expiresTime is read through NullableAnyAdapter, so no particular JSON type is imposed
          // on it here.
          0 -> expiresTime = Adapters.NullableAnyAdapter.fromJson(jsonReader, customScalarAdapters)
          1 -> id = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
          2 -> version = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          3 -> sessionId = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          4 -> displayString = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          // trackingInfo may be null. RequestAdapter is wrapped with the true flag, as are the
          // other adapters in these files that rewind their reader.
          5 -> trackingInfo = Adapters.nullable(Adapters.obj(RequestAdapter, true)).fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }

      // id is the only field that goes to Assertions.missingField when absent. The other five stay
      // null, so an object holding just "id" still yields a ParseError.
      return ParseError(
        expiresTime = expiresTime,
        id = id ?: Assertions.missingField(jsonReader, "id"),
        version = version,
        sessionId = sessionId,
        displayString = displayString,
        trackingInfo = trackingInfo
      )
    }

    override fun toJson(
      jsonWriter: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParseError
    ) {
      jsonWriter.name("expiresTime")
      Adapters.NullableAnyAdapter.toJson(jsonWriter, customScalarAdapters, value.expiresTime)

      jsonWriter.name("id")
      Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.id)

      jsonWriter.name("version")
      Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.version)

      jsonWriter.name("sessionId")
      Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.sessionId)

      jsonWriter.name("displayString")
      Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.displayString)

      jsonWriter.name("trackingInfo")
      Adapters.nullable(Adapters.obj(RequestAdapter, true)).toJson(jsonWriter, customScalarAdapters, value.trackingInfo)
    }
  }

  object RequestAdapter : Adapter<ParseError.Request> {
    /**
     * gameId and gameUnifiedEntityId are not in this list. GameAdapter reads them in a second pass
     * over the same object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.Request {
      var __typename: String? = null
      var requestId: String? = null
      var game: ParseError.Game? = null

      while (true) {
        when (jsonReader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
          1 -> requestId = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }

      // Kotlin's check throws IllegalStateException with this message when __typename is absent,
      // before the type test below uses it.
      check(__typename != null) { "__typename was not found" }

      // the game fields are only present for this type and are read from the start of the same object
      if (BooleanExpressions.evaluate(
          BooleanExpressions.possibleTypes("PinotGamesSdkPageTrackingInfo"),
          customScalarAdapters.c,
          __typename,
          customScalarAdapters.d,
          null
        )
      ) {
        // For example, with __typename "PinotGamesSdkPageTrackingInfo" the reader goes back to the
        // object's start and GameAdapter picks up the game fields. With any other __typename, game
        // stays null.
        jsonReader.rewind()
        game = GameAdapter.fromJson(jsonReader, customScalarAdapters)
      }

      // requestId goes to Assertions.missingField when absent. game is non-null only if the type
      // test above passed.
      return ParseError.Request(
        __typename = __typename,
        requestId = requestId ?: Assertions.missingField(jsonReader, "requestId"),
        game = game
      )
    }

    override fun toJson(
      jsonWriter: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParseError.Request
    ) {
      jsonWriter.name("__typename")
      Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)

      jsonWriter.name("requestId")
      Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.requestId)

      // GameAdapter.toJson is called with no name before it, so gameId and gameUnifiedEntityId go
      // into the request object itself. When game is null, neither name is written.
      if (value.game != null) {
        GameAdapter.toJson(jsonWriter, customScalarAdapters, value.game)
      }
    }
  }

  object GameAdapter : Adapter<ParseError.Game> {
    val RESPONSE_NAMES: List<String> = listOf("gameId", "gameUnifiedEntityId")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError.Game {
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null

      while (true) {
        when (jsonReader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          1 -> gameUnifiedEntityId = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are optional and nullable, so an object with neither yields a Game whose two
      // fields are null.
      return ParseError.Game(
        gameId = gameId,
        gameUnifiedEntityId = gameUnifiedEntityId
      )
    }

    override fun toJson(
      jsonWriter: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParseError.Game
    ) {
      jsonWriter.name("gameId")
      Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.gameId)

      jsonWriter.name("gameUnifiedEntityId")
      Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.gameUnifiedEntityId)
    }
  }
}
