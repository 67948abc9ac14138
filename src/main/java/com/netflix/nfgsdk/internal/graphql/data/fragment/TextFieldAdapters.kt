/*
 * Converts TextField objects and their nested label between JSON and Kotlin. TextFieldAdapter
 * reads six known keys in any order into local variables and sends the label object to
 * LabelAdapter through a nullable object wrapper. It builds the TextField once the key loop ends.
 * Every field is optional, so absent keys yield null instead of an error. toJson writes all six
 * keys in the order of names, writing null for unset values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapter.Adapters
import adapter.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object TextFieldAdapters {
  /**
   * Reads the same one-key value shape as StringValueAdapter but builds a TextField.Label.
   */
  object LabelAdapter : ResponseAdapter<TextField.Label> {
    @JvmField
    val names: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextField.Label {
      var value: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TextField.Label(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TextField.Label,
    ) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object TextFieldAdapter : ResponseAdapter<TextField> {
    @JvmField
    val names: List<String> = listOf(
        "label",
        "validationPattern",
        "masked",
        "minLength",
        "maxLength",
        "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextField {
      var label: TextField.Label? = null
      var validationPattern: String? = null
      var masked: Boolean? = null
      var minLength: Int? = null
      var maxLength: Int? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(names)) {
          // A JSON null for label gives null here. A present object is handed to LabelAdapter,
          // which reads only its value key.
          0 -> label = Adapters.nullable(Adapters.obj(LabelAdapter)).fromJson(reader, customScalarAdapters)
          1 -> validationPattern = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> masked = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Lengths are stored as read. Nothing here checks that they are non-negative or that
          // minLength is at most maxLength, so 10 and 5 both pass through.
          3 -> minLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxLength = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TextField(
        label = label,
        validationPattern = validationPattern,
        masked = masked,
        minLength = minLength,
        maxLength = maxLength,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TextField,
    ) {
      // Keys are written in the same order as names, and each is written even when its value is
      // null.
      writer.name("label")
      Adapters.nullable(Adapters.obj(LabelAdapter)).toJson(writer, customScalarAdapters, value.label)
      writer.name("validationPattern")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
      writer.name("masked")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.masked)
      writer.name("minLength")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
