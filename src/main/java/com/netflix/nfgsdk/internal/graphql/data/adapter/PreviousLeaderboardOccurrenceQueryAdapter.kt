/*
 * Converts the previous-leaderboard-occurrence query response between JSON and model objects
 * through Data, PreviousOccurrence, OnNGPLeaderboard and CurrentPlayerEntry, and the last of these
 * hands off to the LeaderboardEntryFields fragment adapter. PreviousOccurrence and
 * CurrentPlayerEntry each read __typename first and fail through check when it is absent. Only
 * when TypeConditions.evaluate accepts the typename do they rewind the reader and parse the same
 * object again into their optional part. Writing reverses this: __typename is written first, then
 * the optional part's fields, when present, go into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.FieldAdapter
import adapters.FieldAdapters
import adapters.FieldAssertions
import adapters.TypeConditions
import com.apollographql.apollo.api.i_2
import json.JsonFieldReader
import json.JsonFieldWriter

object PreviousLeaderboardOccurrenceQueryAdapter {
  /**
   * Holds __typename plus an optional OnNGPLeaderboard part, which is filled only for typenames
   * accepted for NGPLeaderboard.
   */
  object PreviousOccurrence : FieldAdapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.PreviousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonFieldReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.PreviousOccurrence {
      var __typename: String? = null
      var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = FieldAdapters.string.fromJson(reader, customScalarAdapters)
      }
      // check throws IllegalStateException with this message, so an object with no __typename key
      // stops parsing here, before any type test.
      check(__typename != null) {
        "__typename was not found"
      }
      // The leaderboard fields are read again from the start only when the type matches.
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPLeaderboard"), customScalarAdapters.c, __typename,
              customScalarAdapters.d, null)) {
        reader.rewind()
        ngpLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      // If the type test rejects __typename, ngpLeaderboard stays null and the reader is never
      // rewound.
      return com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.PreviousOccurrence(__typename, ngpLeaderboard)
    }

    override fun toJson(
      writer: JsonFieldWriter,
      customScalarAdapters: i_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.PreviousOccurrence
    ) {
      writer.name("__typename")
      FieldAdapters.string.toJson(writer, customScalarAdapters, value.typename())
      // When onNGPLeaderboard is null, only __typename is written. Otherwise name and
      // currentPlayerEntry follow in the same object, with no extra nesting.
      value.onNGPLeaderboard()?.let {
        OnNGPLeaderboard.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnNGPLeaderboard : FieldAdapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "currentPlayerEntry"
    )

    /**
     * name is required and goes to FieldAssertions.missingField when absent. currentPlayerEntry
     * stays null when its key is absent.
     */
    override fun fromJson(reader: JsonFieldReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = FieldAdapters.string.fromJson(reader, customScalarAdapters)
          // The nullable wrapper allows currentPlayerEntry to be JSON null. The inner obj gets
          // true because CurrentPlayerEntry.fromJson rewinds the reader.
          1 -> currentPlayerEntry = FieldAdapters.nullable(FieldAdapters.obj(CurrentPlayerEntry, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard(
          name ?: FieldAssertions.missingField(reader, "name"),
          currentPlayerEntry
      )
    }

    /**
     * Writes fields only, with no braces, because PreviousOccurrence.toJson inlines them into its
     * own object.
     */
    override fun toJson(writer: JsonFieldWriter, customScalarAdapters: i_2,
        `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      FieldAdapters.string.toJson(writer, customScalarAdapters, value.name())
      writer.name("currentPlayerEntry")
      FieldAdapters.nullable(FieldAdapters.obj(CurrentPlayerEntry, true)).toJson(writer, customScalarAdapters, value.currentPlayerEntry())
    }
  }

  object Data : FieldAdapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonFieldReader, customScalarAdapters: i_2):
        com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.PreviousOccurrence? = null
      // No missingField check follows, so an absent ngpLeaderboard_previousOccurrence yields
      // Data(null) and does not fail.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        ngpLeaderboard_previousOccurrence = FieldAdapters.nullable(FieldAdapters.obj(PreviousOccurrence, true)).fromJson(reader,
            customScalarAdapters)
      }
      return
          com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonFieldWriter, customScalarAdapters: i_2,
        `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.Data) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // A null previousOccurrence goes to the nullable wrapper and not straight to
      // PreviousOccurrence.toJson.
      FieldAdapters.nullable(FieldAdapters.obj(PreviousOccurrence, true)).toJson(writer, customScalarAdapters, value.previousOccurrence())
    }
  }

  /**
   * Holds __typename plus the LeaderboardEntryFields fragment, which is parsed only for typenames
   * accepted for NGPLeaderboard_Entry.
   */
  object CurrentPlayerEntry : FieldAdapter<com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonFieldReader, customScalarAdapters: i_2):
        com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry {
      var __typename: String? = null
      var json: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFields? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = FieldAdapters.string.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // The entry fragment is read again from the start only when the type matches.
      if (TypeConditions.evaluate(TypeConditions.possibleTypes("NGPLeaderboard_Entry"), customScalarAdapters.c, __typename,
              customScalarAdapters.d, null)) {
        reader.rewind()
        // The fragment adapter reads the whole rewound object, so its fields share that object
        // with __typename.
        json = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFieldsAdapter.Fields.fromJson(reader, customScalarAdapters)
      }
      // For example, an entry whose typename fails the test yields CurrentPlayerEntry(typename,
      // null), and toJson then writes only __typename.
      return com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry(__typename, json)
    }

    override fun toJson(writer: JsonFieldWriter, customScalarAdapters: i_2,
        `value`: com.netflix.nfgsdk.internal.graphql.data.PreviousLeaderboardOccurrenceQuery.CurrentPlayerEntry) {
      writer.name("__typename")
      FieldAdapters.string.toJson(writer, customScalarAdapters, value.typename())
      value.leaderboardEntryFields()?.let {
        com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntryFieldsAdapter.Fields.toJson(writer, customScalarAdapters, it)
      }
    }
  }
}
