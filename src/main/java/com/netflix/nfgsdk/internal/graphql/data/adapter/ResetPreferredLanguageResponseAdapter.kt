/*
 * Reads and writes the result of a preferred-language reset as JSON, where the concrete shape of
 * the payload is chosen by its __typename. ResetPreferredLanguageAdapter handles the outer
 * "ngpPlayer_resetPreferredLanguage" field, which may be null. ResetPreferredLanguageDataAdapter
 * reads __typename, then, for each matching success or error type condition, rewinds and reads the
 * same object again through SuccessDataAdapter or ErrorDataAdapter. Writing reverses this: it
 * emits __typename and then the fields of whichever branch objects are set, into the same JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.onReceive.ErrorData
import com.netflix.nfgsdk.internal.graphql.data.onReceive.ResetPreferredLanguage
import com.netflix.nfgsdk.internal.graphql.data.onReceive.ResetPreferredLanguageData
import com.netflix.nfgsdk.internal.graphql.data.onReceive.SuccessData
import kotlin.collections.listOf
import n2.Adapters
import n2.ResponseNames
import n2.TypeConditions

object ResetPreferredLanguageResponseAdapter {
  public object ResetPreferredLanguageAdapter : Adapter<ResetPreferredLanguage> {
    public val names: List<String> = listOf(
      "ngpPlayer_resetPreferredLanguage",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResetPreferredLanguage {
      var ngpPlayerResetPreferredLanguage: ResetPreferredLanguageData? = null
      // The loop stops at the first name not in names. A response that lacks the field leaves the
      // value null, with no missing-value report, since the field is nullable.
      while (true) {
        when (reader.selectName(names)) {
          0 -> ngpPlayerResetPreferredLanguage =
              Adapters.nullable(Adapters.obj(ResetPreferredLanguageDataAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResetPreferredLanguage(
        ngpPlayerResetPreferredLanguage 
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResetPreferredLanguage
    ) {
      writer.name("ngpPlayer_resetPreferredLanguage")
      Adapters.nullable(Adapters.obj(ResetPreferredLanguageDataAdapter, true)).toJson(writer, customScalarAdapters, value.ngpPlayerResetPreferredLanguage)
    }
  }

  public object ResetPreferredLanguageDataAdapter : Adapter<ResetPreferredLanguageData> {
    public val names: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResetPreferredLanguageData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters here, an absent __typename fails with IllegalStateException
      // through check, because without it neither branch can be chosen.
      check(__typename != null) {
        "__typename was not found"
      }
      var successData: SuccessData? = null
      var errorData: ErrorData? = null
      // The two conditions are tested independently, not as if/else, so each matching branch is
      // filled. For example, a __typename that matches only the success condition gives
      // successData set and errorData left null.
      if (TypeConditions.typeMatches(TypeConditions.type("NGPPlayer_ResetPreferredLanguageSuccess"),
        customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
        // The rewind lets the branch adapter read the object from its start, since the __typename
        // loop has already consumed names.
        reader.rewind()
        successData = SuccessDataAdapter.fromJson(reader, customScalarAdapters)
      }
      if (TypeConditions.typeMatches(TypeConditions.type("NGPPlayer_ResetPreferredLanguageError"),
        customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
        reader.rewind()
        errorData = ErrorDataAdapter.fromJson(reader, customScalarAdapters)
      }
      return ResetPreferredLanguageData(
        __typename,
        successData,
        errorData,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResetPreferredLanguageData
    ) {
      writer.name("__typename")
      Adapters.string.toJson(writer, customScalarAdapters, value.typename)
      // Branches that were not read stay null and are skipped, so only matched fields are emitted.
      // A value with both branches null writes just __typename.
      if (value.successData != null) {
        SuccessDataAdapter.toJson(writer, customScalarAdapters, value.successData)
      }
      if (value.errorData != null) {
        ErrorDataAdapter.toJson(writer, customScalarAdapters, value.errorData)
      }
    }
  }

  public object SuccessDataAdapter : Adapter<SuccessData> {
    public val names: List<String> = listOf(
      "preferredLanguageForGame",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SuccessData {
      var preferredLanguageForGame: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> preferredLanguageForGame = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // preferredLanguageForGame is required, so its absence is passed to
      // ResponseNames.missingValue.
      if (preferredLanguageForGame == null) {
        ResponseNames.missingValue(reader, "preferredLanguageForGame")
      }
      return SuccessData(
        preferredLanguageForGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SuccessData
    ) {
      writer.name("preferredLanguageForGame")
      // The JSON name differs from the Kotlin property, language, so renaming either side must
      // keep this pair and the reader's names list in step.
      Adapters.string.toJson(writer, customScalarAdapters, value.language)
    }
  }

  public object ErrorDataAdapter : Adapter<ErrorData> {
    public val names: List<String> = listOf(
      "description",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ErrorData {
      // description is nullable, so a missing or null value produces ErrorData(null) with no
      // missing-value report.
      var description: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> description = Adapters.nullableString.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ErrorData(
        description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ErrorData
    ) {
      writer.name("description")
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
