/*
 * Reads and writes the result of a stat submission as JSON. SubmitStatResultAdapter first reads
 * only __typename and throws if it is absent. It then asks h_2.b about three type names in turn
 * and delegates to the matching fragment adapter for each check that passes. One fragment adapter
 * holds the integer success fields, and the other two each carry only their own __typename. When
 * writing, the top-level adapter puts __typename first, then has each non-null fragment write its
 * fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

public object StatFragmentAdapters {
  public object OnSubmitStatValueAsIntSuccessAdapter : Adapter<SubmitStatResult.OnSubmitStatValueAsIntSuccess> {
    /**
     * Index 0 is statDefinitionName, while 1 and 2 are the two integers. Both integers go through
     * b_2.b.
     */
    public val fieldNames = listOf(
      "statDefinitionName",
      "statValue",
      "aggregatedStatValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): SubmitStatResult.OnSubmitStatValueAsIntSuccess {
      var statDefinitionName: String? = null
      var statValue: Int? = null
      var aggregatedStatValue: Int? = null
      while(true) {
        when (reader.W(fieldNames)) {
          0 -> statDefinitionName = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> statValue = b_2.b.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = b_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three success fields are checked. This differs from the error fragments, which check
      // only __typename.
      if (statDefinitionName == null) {
        c_2.a(reader, "statDefinitionName")
      }
      if (statValue == null) {
        c_2.a(reader, "statValue")
      }
      if (aggregatedStatValue == null) {
        c_2.a(reader, "aggregatedStatValue")
      }
      return SubmitStatResult.OnSubmitStatValueAsIntSuccess(
        statDefinitionName,
        statValue,
        aggregatedStatValue
      )
    }

    /**
     * No __typename is written here, because this fragment has none. The caller writes it before
     * delegating.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: SubmitStatResult.OnSubmitStatValueAsIntSuccess
    ) {
      writer.name("statDefinitionName")
      b_2.a.toJson(writer, customScalarAdapters,
          value.statDefinitionName())
      writer.name("statValue")
      b_2.b.toJson(writer, customScalarAdapters,
          value.statValue())
      writer.name("aggregatedStatValue")
      b_2.b.toJson(writer, customScalarAdapters,
          value.aggregatedStatValue())
    }
  }

  /**
   * This adapter and OnUnknownStatDefinitionErrorAdapter differ only in the result type they
   * build.
   */
  public object OnArchivedStatDefinitionErrorAdapter : Adapter<SubmitStatResult.OnArchivedStatDefinitionError> {
    /**
     * Holds one name, so only index 0 is stored and any other index ends the loop.
     */
    public val typenameOnly = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): SubmitStatResult.OnArchivedStatDefinitionError {
      var typename: String? = null
      while(true) {
        when (reader.W(typenameOnly)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) {
        c_2.a(reader, "__typename")
      }
      return SubmitStatResult.OnArchivedStatDefinitionError(
        typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: SubmitStatResult.OnArchivedStatDefinitionError
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename())
    }
  }

  public object OnUnknownStatDefinitionErrorAdapter : Adapter<SubmitStatResult.OnUnknownStatDefinitionError> {
    public val typenameOnly = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): SubmitStatResult.OnUnknownStatDefinitionError {
      var typename: String? = null
      while(true) {
        when (reader.W(typenameOnly)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) {
        c_2.a(reader, "__typename")
      }
      return SubmitStatResult.OnUnknownStatDefinitionError(
        typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: SubmitStatResult.OnUnknownStatDefinitionError
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename())
    }
  }

  /**
   * Builds SubmitStatResult from __typename plus up to three optional fragments. Each fragment is
   * filled only when its type check on that typename passes.
   */
  public object SubmitStatResultAdapter : Adapter<SubmitStatResult> {
    public val typenameOnly = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): SubmitStatResult {
      // Holds the __typename value, which becomes the first constructor argument and drives every
      // fragment check below.
      var statName: String? = null
      var onArchivedError: SubmitStatResult.OnArchivedStatDefinitionError? = null
      var onUnknownError: SubmitStatResult.OnUnknownStatDefinitionError? = null
      var onSuccess: SubmitStatResult.OnSubmitStatValueAsIntSuccess? = null

      while(true) {
        when (reader.W(typenameOnly)) {
          0 -> statName = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike every other adapter in these files, this one reports a missing __typename by
      // throwing directly. None of the fragment checks run in that case.
      if (statName == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each inline fragment whose type condition matches the typename is read again from the start.
      if (h_2.b(h_2.e("NGPStat_SubmitStatValueAsIntSuccess"),
          customScalarAdapters.c,
          statName, customScalarAdapters.d, null)) {
        // Runs only when the check above passes. Otherwise onSuccess stays null.
        reader.c()
        onSuccess = OnSubmitStatValueAsIntSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      if (h_2.b(h_2.e("NGPStat_UnknownStatDefinitionError"),
          customScalarAdapters.c,
          statName, customScalarAdapters.d, null)) {
        reader.c()
        onUnknownError = OnUnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      if (h_2.b(h_2.e("NGPStat_ArchivedStatDefinitionError"),
          customScalarAdapters.c,
          statName, customScalarAdapters.d, null)) {
        reader.c()
        onArchivedError = OnArchivedStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // The three checks are separate ifs, not else-if, so more than one fragment can be set for
      // one typename. If only the second check passes, onSuccess and onArchivedError stay null and
      // only onUnknownError is set.
      return SubmitStatResult(
          statName,
          onSuccess,
          onUnknownError,
          onArchivedError
      )
    }

    /**
     * Opens and closes no object itself, so every write lands in whatever object the caller has
     * open. For example, a success value produces __typename, statDefinitionName, statValue and
     * aggregatedStatValue side by side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: SubmitStatResult
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename())

      if (value.onSubmitStatValueAsIntSuccess() != null) {
        OnSubmitStatValueAsIntSuccessAdapter.toJson(
          writer, customScalarAdapters,
          value.onSubmitStatValueAsIntSuccess()!!
        )
      }

      // The error fragments each write their own __typename entry. If one of them is present, that
      // name appears after the one written above.
      if (value.onUnknownStatDefinitionError() != null) {
        OnUnknownStatDefinitionErrorAdapter.toJson(
          writer, customScalarAdapters,
          value.onUnknownStatDefinitionError()!!
        )
      }

      // Checked last, matching the order in which fromJson tests the three type names.
      if (value.onArchivedStatDefinitionError() != null) {
        OnArchivedStatDefinitionErrorAdapter.toJson(
          writer, customScalarAdapters,
          value.onArchivedStatDefinitionError()!!
        )
      }
    }
  }
}
