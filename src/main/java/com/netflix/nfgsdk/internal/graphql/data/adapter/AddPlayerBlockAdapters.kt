/*
 * Converts the JSON of an add-player-block mutation response to and from AddPlayerBlock objects,
 * with one adapter object per GraphQL type. AddPlayerBlockAdapter reads the single top-level field
 * and passes its object to PlayerBlockResultAdapter. That adapter first reads __typename. Then,
 * for each possible result type that BooleanExpressions accepts for that name, it rewinds the
 * reader and lets the matching fragment adapter read the same object again. The four fragment
 * adapters each read one nullable string and leave it null when it is absent, and writing follows
 * the same path with fragment fields written flat beside __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.Adapter
import adapters.Adapters
import adapters.Assertions
import adapters.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.addplayerblock.AddPlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.addplayerblock.AddPlayerBlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.addplayerblock.DuplicatePlayerBlockError
import com.netflix.nfgsdk.internal.graphql.data.addplayerblock.PlayerBlockResult
import com.netflix.nfgsdk.internal.graphql.data.addplayerblock.PlayerToBeBlockedNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.addplayerblock.SelfPlayerBlockError
import json.JsonReader
import json.JsonWriter

object AddPlayerBlockAdapters {
  /**
   * Adapter for the operation data. The nested result is required, so a response without it goes
   * to Assertions.missingField instead of producing a null result.
   */
  object AddPlayerBlockAdapter : Adapter<AddPlayerBlock> {
    /**
     * selectName matches field names against this list, and the returned index is the when branch
     * taken in fromJson, so adding a name means adding a branch for its index.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlock {
      var ngpPlayerPrivacy_addPlayerBlock: PlayerBlockResult? = null

      // Any selectName result other than 0 ends the loop, so only the one listed field is ever
      // assigned here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument is passed only for this object, the one whose adapter later calls
          // reader.rewind(); the push consent adapters use obj without it and never rewind.
          0 ->
            ngpPlayerPrivacy_addPlayerBlock =
                Adapters
                    .obj(PlayerBlockResultAdapter, true)
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Reached with null only when the field never arrived; the field name is handed to
      // missingField so the report names what was absent.
      return AddPlayerBlock(
          ngpPlayerPrivacy_addPlayerBlock = ngpPlayerPrivacy_addPlayerBlock ?: Assertions.missingField(reader,
              "ngpPlayerPrivacy_addPlayerBlock"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlock,
    ) {
      writer.name("ngpPlayerPrivacy_addPlayerBlock")
      Adapters
          .obj(PlayerBlockResultAdapter, true)
          .toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_addPlayerBlock)
    }
  }
  /**
   * Adapter for the result union. A PlayerBlockResult keeps __typename plus one nullable slot per
   * possible type, and a slot is filled only when its type check passed for that __typename.
   */
  object PlayerBlockResultAdapter : Adapter<PlayerBlockResult> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlockResult {
      var __typename: String? = null

      // Only __typename is selected here; the fragment adapters pick up the remaining fields after
      // a rewind, so this loop does not need to consume them.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // checkNotNull throws IllegalStateException with this message, so an object without
      // __typename never reaches the type checks below.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Each matching inline fragment reads the object again from its start.
      var success: AddPlayerBlockSuccess? = null
      // For example, a __typename of NGPPlayerPrivacy_AddPlayerBlockSuccess is tested against that
      // same name here, and success is filled only when evaluate accepts it. The four checks are
      // separate ifs, each naming a different type, rather than an else chain.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPlayerPrivacy_AddPlayerBlockSuccess"),
              customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // Without the rewind, the fragment adapter would start after the fields the __typename
        // loop already passed and could miss blockedId.
        reader.rewind()
        success = AddPlayerBlockSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var selfPlayerBlockError: SelfPlayerBlockError? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPlayerPrivacy_SelfPlayerBlockError"),
              customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.rewind()
        selfPlayerBlockError = SelfPlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var duplicatePlayerBlockError: DuplicatePlayerBlockError? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPlayerPrivacy_DuplicatePlayerBlockError"),
              customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.rewind()
        duplicatePlayerBlockError = DuplicatePlayerBlockErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var playerToBeBlockedNotFoundError: PlayerToBeBlockedNotFoundError? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError"),
              customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.rewind()
        playerToBeBlockedNotFoundError = PlayerToBeBlockedNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // Slots whose check failed stay null; nothing here requires exactly one of them to be set.
      return PlayerBlockResult(
          __typename = __typename,
          success = success,
          selfPlayerBlockError = selfPlayerBlockError,
          duplicatePlayerBlockError = duplicatePlayerBlockError,
          playerToBeBlockedNotFoundError = playerToBeBlockedNotFoundError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlayerBlockResult,
    ) {
      // __typename is always written first, so a reader of this output can select it before the
      // fragment fields.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment writes its fields into the current object right after __typename,
      // so the output is one flat object rather than nested ones.
      if (value.success != null) {
        AddPlayerBlockSuccessAdapter.toJson(writer, customScalarAdapters, value.success)
      }
      if (value.selfPlayerBlockError != null) {
        SelfPlayerBlockErrorAdapter.toJson(writer, customScalarAdapters, value.selfPlayerBlockError)
      }
      if (value.duplicatePlayerBlockError != null) {
        DuplicatePlayerBlockErrorAdapter.toJson(writer, customScalarAdapters, value.duplicatePlayerBlockError)
      }
      if (value.playerToBeBlockedNotFoundError != null) {
        PlayerToBeBlockedNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.playerToBeBlockedNotFoundError)
      }
    }
  }
  /**
   * blockedId is nullable: an absent field and a JSON null both give null, and no missingField
   * check is made.
   */
  object AddPlayerBlockSuccessAdapter : Adapter<AddPlayerBlockSuccess> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("blockedId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockSuccess {
      var blockedId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            blockedId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddPlayerBlockSuccess(
          blockedId = blockedId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPlayerBlockSuccess,
    ) {
      writer.name("blockedId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
    }
  }
  /**
   * The three error adapters share one shape, each reading only description with the same null
   * handling as blockedId.
   */
  object SelfPlayerBlockErrorAdapter : Adapter<SelfPlayerBlockError> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfPlayerBlockError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SelfPlayerBlockError(
          description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SelfPlayerBlockError,
    ) {
      // description is written even when null, because the name is emitted unconditionally and
      // NullableStringAdapter handles the null value.
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
  object DuplicatePlayerBlockErrorAdapter : Adapter<DuplicatePlayerBlockError> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DuplicatePlayerBlockError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DuplicatePlayerBlockError(
          description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DuplicatePlayerBlockError,
    ) {
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
  object PlayerToBeBlockedNotFoundErrorAdapter : Adapter<PlayerToBeBlockedNotFoundError> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerToBeBlockedNotFoundError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PlayerToBeBlockedNotFoundError(
          description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlayerToBeBlockedNotFoundError,
    ) {
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
