/*
 * Reads and writes a StringValue object with one optional value key. A missing key and an explicit
 * null both give value null. toJson always writes the key, so a null value is written as "value":
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapter.Adapters
import adapter.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object StringValueAdapters {
  object StringValueAdapter : ResponseAdapter<StringValue> {
    @JvmField
    val names: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
      var value: String? = null
      while (true) {
        // Index 0 is the value key; any other result stops reading, and the object is then built
        // from what was collected.
        when (reader.selectName(names)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StringValue(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StringValue,
    ) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
