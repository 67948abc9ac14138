/*
 * Converts the ngpPlayers query response between Apollo's JsonReader/JsonWriter and the
 * NgpPlayersQuery model types. PlayersAdapter reads the "ngpPlayers" array and hands each element
 * to ResultAdapter. ResultAdapter scans for __typename, then rewinds and passes the same object to
 * whichever of PlayerAdapter, NotFoundErrorAdapter or LookupErrorAdapter matches that type.
 * PlayerAdapter in turn rewinds once per fragment, so that each fragment adapter sees the whole
 * object. The two error adapters read a nested description object through MetricAdapter or
 * ValueAdapter, and writing follows the same order, putting __typename before the type-specific
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerAvatarFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerHandleFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerIdentityFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerStatusFragmentAdapters

/**
 * Each nested object is a stateless singleton adapter, so every one can be shared across parses;
 * the only state lives in locals of each fromJson call.
 */
object NgpPlayersQueryAdapters {
  object PlayersAdapter : Adapter<NgpPlayersQuery.Players> {
    /**
     * selectName gives the index in this list of the next field it recognises, and a value outside
     * the list once the object has no more matching fields, which is what ends every read loop
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpPlayers"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpPlayersQuery.Players {
      // Stays null when "ngpPlayers" is absent from the object, so Players then carries null
      // instead of the read failing.
      var players: List<NgpPlayersQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that the rewind calls in ResultAdapter and
          // PlayerAdapter can re-read it; list reads the JSON array, and nullable lets the whole
          // field be JSON null.
          0 -> players = ResultAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> return NgpPlayersQuery.Players(
            players = players
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayersQuery.Players
    ) {
      // No beginObject or endObject is written here; the caller owns the enclosing object, as the
      // obj() wrappers do for the nested adapters in this file.
      writer.name("ngpPlayers")
      ResultAdapter.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.players)
    }
  }

  /**
   * Has the same shape as MetricAdapter: a single optional "value" string, where an absent field
   * and JSON null both give null.
   */
  object ValueAdapter : Adapter<NgpPlayersQuery.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpPlayersQuery.Value {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return NgpPlayersQuery.Value(
            value = value
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayersQuery.Value
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Used only for the localizedDescription of LookupError, while ValueAdapter serves
   * NotFoundError.
   */
  object MetricAdapter : Adapter<NgpPlayersQuery.Metric> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpPlayersQuery.Metric {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return NgpPlayersQuery.Metric(
            value = value
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayersQuery.Metric
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object ResultAdapter : Adapter<NgpPlayersQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpPlayersQuery.Result {
      // The loop reads only __typename; selectName moves past the other fields, so the reader ends
      // up at the end of the buffered object.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException through check, while the other adapters
      // report missing fields through missingField.
      check(__typename != null) { "__typename was not found" }

      // If __typename matches none of the three types, all three stay null and the Result holds
      // only the type name; for "NGPPlayerLookupError" only lookupError is filled.
      var player: NgpPlayersQuery.Player? = null
      var notFoundError: NgpPlayersQuery.NotFoundError? = null
      var lookupError: NgpPlayersQuery.LookupError? = null

      // Only the member matching the concrete __typename is read, from the start of the object
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding is needed because the __typename scan above already consumed the buffered
        // object.
        reader.rewind()
        player = PlayerAdapter.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPPlayerNotFoundError").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPPlayerLookupError").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        lookupError = LookupErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpPlayersQuery.Result(__typename = __typename,
          player = player,
          notFoundError = notFoundError,
          lookupError = lookupError)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayersQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each member adapter writes its fields directly into the object already opened by the
      // caller, so any non-null member's fields follow __typename in that same object.
      if (value.player != null) {
        PlayerAdapter.toJson(writer, customScalarAdapters, value.player!!)
      }
      if (value.notFoundError != null) {
        NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.notFoundError!!)
      }
      if (value.lookupError != null) {
        LookupErrorAdapter.toJson(writer, customScalarAdapters, value.lookupError!!)
      }
    }
  }

  /**
   * Combines five fragments that all read the same player object.
   */
  object PlayerAdapter : Adapter<NgpPlayersQuery.Player> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpPlayersQuery.Player {
      var __typename: String? = null
      // This first pass reads only __typename; the fragment reads below start again from the top.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each fragment reads its own fields from the start of the object
      reader.rewind()
      // The fragments are independent, but each call advances the reader, so each one needs the
      // rewind just before it.
      val playerIdentityFragment =
          PlayerIdentityFragmentAdapters.PlayerIdentityFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val playerProfileFragment =
          PlayerProfileFragmentAdapters.PlayerProfileFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val playerAvatarFragment =
          PlayerAvatarFragmentAdapters.PlayerAvatarFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val playerHandleFragment =
          PlayerHandleFragmentAdapters.PlayerHandleFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val playerStatusFragment =
          PlayerStatusFragmentAdapters.PlayerStatusFragmentAdapter.fromJson(reader,
          customScalarAdapters)

      // missingField never returns and throws instead, so a player object without __typename fails
      // here, after all five fragments have been read.
      return NgpPlayersQuery.Player(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerIdentityFragment = playerIdentityFragment,
        playerProfileFragment = playerProfileFragment,
        playerAvatarFragment = playerAvatarFragment,
        playerHandleFragment = playerHandleFragment,
        playerStatusFragment = playerStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayersQuery.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragments write their fields flat into the same object, so the output is one object
      // holding __typename followed by every fragment's fields.
      PlayerIdentityFragmentAdapters.PlayerIdentityFragmentAdapter.toJson(writer,
          customScalarAdapters, value.playerIdentityFragment)
      PlayerProfileFragmentAdapters.PlayerProfileFragmentAdapter.toJson(writer,
          customScalarAdapters, value.playerProfileFragment)
      PlayerAvatarFragmentAdapters.PlayerAvatarFragmentAdapter.toJson(writer,
          customScalarAdapters, value.playerAvatarFragment)
      PlayerHandleFragmentAdapters.PlayerHandleFragmentAdapter.toJson(writer,
          customScalarAdapters, value.playerHandleFragment)
      PlayerStatusFragmentAdapters.PlayerStatusFragmentAdapter.toJson(writer,
          customScalarAdapters, value.playerStatusFragment)
    }
  }

  /**
   * __typename and playerId are required, and localizedDescription is an optional nested object
   * read by MetricAdapter.
   */
  object LookupErrorAdapter : Adapter<NgpPlayersQuery.LookupError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "playerId",
      "localizedDescription"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpPlayersQuery.LookupError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayersQuery.Metric? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // A plain obj() without buffering is enough here, because MetricAdapter never rewinds.
          2 -> localizedDescription =
              MetricAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> {
            // These checks run only once the object has no more matching fields, so field order in
            // the JSON does not matter; {"__typename":"NGPPlayerLookupError"} throws for playerId.
            if (__typename == null) {
              missingField(reader, "__typename")
            }
            if (playerId == null) {
              missingField(reader, "playerId")
            }
            // Because missingField returns Nothing, the compiler treats __typename and playerId as
            // non-null from here on.
            return NgpPlayersQuery.LookupError(
              __typename = __typename,
              playerId = playerId,
              localizedDescription = localizedDescription
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayersQuery.LookupError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      // When localizedDescription is null, nullable writes JSON null rather than leaving the field
      // out.
      MetricAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }

  /**
   * Mirrors LookupErrorAdapter field for field, except that its description is read and written by
   * ValueAdapter.
   */
  object NotFoundErrorAdapter : Adapter<NgpPlayersQuery.NotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "playerId",
      "localizedDescription"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): NgpPlayersQuery.NotFoundError {
      var __typename: String? = null
      var playerId: String? = null
      var localizedDescription: NgpPlayersQuery.Value? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription =
              ValueAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> {
            // As in LookupErrorAdapter, a missing __typename or playerId throws through
            // missingField, even after the rest of the object has been read.
            if (__typename == null) {
              missingField(reader, "__typename")
            }
            if (playerId == null) {
              missingField(reader, "playerId")
            }
            return NgpPlayersQuery.NotFoundError(
              __typename = __typename,
              playerId = playerId,
              localizedDescription = localizedDescription
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayersQuery.NotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
      writer.name("localizedDescription")
      // Writes JSON null for an absent description, and otherwise a {"value": ...} object whose
      // value may itself be null.
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedDescription)
    }
  }
}
