/*
 * Converts the JSON response of the current platform game query into its data classes and back.
 * DataAdapter is the entry point. It hands ngpCurrentPlatformGame to
 * NgpCurrentPlatformGameAdapter, which hands game to GameAdapter, which hands heroImageAsset to
 * HeroImageAssetAdapter. GatewayRequestDetailsAdapter handles the sibling field. Each fromJson
 * gathers values into local nullable variables as selectName matches keys against its
 * RESPONSE_NAMES, then builds the object. Each toJson writes the same keys in RESPONSE_NAMES
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import api.IntAdapter
import api.NullableStringAdapter
import api.ObjectAdapter
import api.StringAdapter
import api.missingField
import api.nullable
import api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery.GatewayRequestDetails
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery.Game
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery.HeroImageAsset
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery.NgpCurrentPlatformGame
import json.JsonReader
import json.JsonWriter

/**
 * JSON adapters for the current platform game query response.
 */
public object CurrentPlatformGameAdapters {

  /**
   * Reads and writes the optional url and key of a hero image; neither field is required, so an
   * empty object yields a HeroImageAsset with both values null.
   */
  public object HeroImageAssetAdapter : ObjectAdapter<HeroImageAsset> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HeroImageAsset {
      var _url: String? = null
      var _key: String? = null
      while (true) {
        // selectName returns the position of the matched key in RESPONSE_NAMES, so key order in
        // the JSON does not matter: {"key":"k","url":"u"} yields 1 then 0 and sets both fields,
        // and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HeroImageAsset(
        url = _url,
        key = _key
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HeroImageAsset
    ) {
      // Only name and value pairs are written here; no beginObject or endObject call appears in
      // this method, so the enclosing object must already be open when it runs.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }

    /**
     * Index order must match the when branches in fromJson; reordering this list without
     * reordering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "key")
  }

  public object NgpCurrentPlatformGameAdapter : ObjectAdapter<NgpCurrentPlatformGame> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCurrentPlatformGame {
      var _game: Game? = null
      // Unlike the other readers, this loop stops on any result other than 0, so game is the only
      // field it reads.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The obj() and nullable() wrappers let this call read a nested object, and a JSON null
        // leaves game as null.
        _game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return NgpCurrentPlatformGame(
        game = _game
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpCurrentPlatformGame
    ) {
      writer.name("game")
      GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }

    public val RESPONSE_NAMES: List<String> = listOf("game")
  }

  /**
   * Reads a game entry in which gameId and unifiedEntityId are required and heroImageAsset is
   * optional.
   */
  public object GameAdapter : ObjectAdapter<Game> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Game {
      var _gameId: Int? = null
      var _unifiedEntityId: String? = null
      var _heroImageAsset: HeroImageAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _heroImageAsset = HeroImageAssetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a required key never appeared, its variable is still null and the Elvis operator falls
      // through to missingField with that key's name; a missing heroImageAsset just stays null.
      return Game(
        gameId = _gameId ?: missingField(reader, "gameId"),
        unifiedEntityId = _unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        heroImageAsset = _heroImageAsset
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Game
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("heroImageAsset")
      HeroImageAssetAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.heroImageAsset)
    }

    /**
     * Positions 0, 1 and 2 match the gameId, unifiedEntityId and heroImageAsset branches in
     * fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("gameId", "unifiedEntityId", "heroImageAsset")
  }

  public object GatewayRequestDetailsAdapter : ObjectAdapter<GatewayRequestDetails> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GatewayRequestDetails {
      // __typename is required, while requestId may stay null.
      var _typename: String? = null
      var _requestId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename reaches missingField with that name.
      return GatewayRequestDetails(
        __typename = _typename ?: missingField(reader, "__typename"),
        requestId = _requestId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GatewayRequestDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId")
  }

  /**
   * Top-level reader and writer for the query data; both fields are nullable, so a response with
   * neither key still produces a Data with two null properties.
   */
  public object DataAdapter : ObjectAdapter<Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var _ngpCurrentPlatformGame: NgpCurrentPlatformGame? = null
      var _gatewayRequestDetails: GatewayRequestDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpCurrentPlatformGame = NgpCurrentPlatformGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _gatewayRequestDetails = GatewayRequestDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        ngpCurrentPlatformGame = _ngpCurrentPlatformGame,
        gatewayRequestDetails = _gatewayRequestDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      // Both keys are always written, in RESPONSE_NAMES order, and a null nested value is passed
      // through the nullable() wrapper rather than skipped.
      writer.name("ngpCurrentPlatformGame")
      NgpCurrentPlatformGameAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.ngpCurrentPlatformGame)
      writer.name("gatewayRequestDetails")
      GatewayRequestDetailsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.gatewayRequestDetails)
    }

    public val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlatformGame",
        "gatewayRequestDetails")
  }
}
