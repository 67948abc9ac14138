/*
 * Reads and writes the ErrorReport fragment, whose onPress member is a Source object split into a
 * __typename and a fields part. ErrorReportAdapter collects __typename, displayString and onPress,
 * and delegates onPress to SourceAdapter. SourceAdapter reads __typename, calls reader.c(), and
 * lets SourceFieldsAdapter read the same object again.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object ReflectionErrorAdapters {
  /**
   * This follows the same pattern as the typename adapters in DefinitionStatusAdapters: __typename
   * comes from the loop and the rest comes from SourceFieldsAdapter.
   */
  object SourceAdapter : Adapter<ErrorReport.Source> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ErrorReport.Source {
      var __typename: String? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.c()
      val fields = SourceFieldsAdapters.SourceFieldsAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        c_2.a(reader, "__typename")
      }
      return ErrorReport.Source(
        __typename,
        fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ErrorReport.Source,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // The fields are written without a preceding name, so they share one object with __typename.
      SourceFieldsAdapters.SourceFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
    }
  }

  object ErrorReportAdapter : Adapter<ErrorReport> {
    /**
     * Branch 0 is __typename, 1 is displayString and 2 is onPress.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "displayString", "onPress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ErrorReport {
      var __typename: String? = null
      var displayString: String? = null
      var onPress: ErrorReport.Source? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> displayString = b_2.i.fromJson(reader,
              customScalarAdapters)
          2 -> onPress = b_2.c(SourceAdapter,
              true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename and onPress are checked, but displayString is not, so it can stay null.
      if (__typename == null) {
        c_2.a(reader, "__typename")
      }
      if (onPress == null) {
        c_2.a(reader, "onPress")
      }
      return ErrorReport(
        __typename,
        displayString,
        onPress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ErrorReport,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // The displayString name is written even when its value is null, so the output keeps all
      // three names.
      writer.name("displayString")
      b_2.i.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      b_2.c(SourceAdapter, true).toJson(writer, customScalarAdapters,
          value.onPress)
    }
  }
}
