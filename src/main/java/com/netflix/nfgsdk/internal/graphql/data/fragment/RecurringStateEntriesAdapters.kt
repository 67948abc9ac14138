/*
 * Reads and writes RecurringStateEntries JSON through the date adapters. fromJson collects the two
 * known keys in whatever order they arrive and then requires startDate. toJson always writes both
 * keys, so a null nextStartDate comes out as an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapter.Adapters
import adapter.ReaderUtils
import adapter.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object RecurringStateEntriesAdapters {
  object RecurringStateEntriesAdapter : ResponseAdapter<RecurringStateEntries> {
    @JvmField
    val names: List<String> = listOf("nextStartDate", "startDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringStateEntries {
      var nextStartDate: Any? = null
      // Nullable only while reading; if the loop ends without a startDate key, missingField is
      // called instead of building the object.
      var startDate: Any? = null
      while (true) {
        when (reader.selectName(names)) {
          // The nullable date adapter accepts JSON null, so {"startDate": X, "nextStartDate":
          // null} yields nextStartDate null and startDate X.
          0 -> nextStartDate = Adapters.NullableDateAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> startDate = Adapters.DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RecurringStateEntries(
        nextStartDate = nextStartDate,
        startDate = startDate ?: ReaderUtils.missingField(reader, "startDate")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecurringStateEntries,
    ) {
      writer.name("nextStartDate")
      Adapters.NullableDateAdapter.toJson(writer, customScalarAdapters, value.nextStartDate)
      writer.name("startDate")
      Adapters.DateAdapter.toJson(writer, customScalarAdapters, value.startDate)
    }
  }
}
