/*
 * Reads and writes ConsentFields as JSON. Adapter.fromJson walks the object's keys into nullable
 * locals and hands the label key to LabelAdapter, then builds ConsentFields once the loop ends.
 * LabelAdapter reads __typename, then rewinds the reader and lets LocValueFieldsAdapter read the
 * same object. A Label's typename and its LocValue fields therefore sit side by side in one JSON
 * object. Each toJson writes its keys in the same order as its RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object ConsentFieldsAdapter {
  object LabelAdapter : com.apollographql.apollo.api.Adapter<ConsentFields.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ConsentFields.Label {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 ->
            __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.c()
      val locValue: LocValue = LocValueFieldsAdapter.Adapter.fromJson(reader, customScalarAdapters)

      // A missing __typename is handed to c_2.a with the field name instead of yielding null.
      return ConsentFields.Label(__typename = __typename ?: c_2.a(reader, "__typename"),
          locValue = locValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: ConsentFields.Label) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for locValue, so its fields go straight into the object that holds
      // __typename, mirroring how fromJson reads them.
      LocValueFieldsAdapter.Adapter.toJson(writer, customScalarAdapters, value.locValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object Adapter : com.apollographql.apollo.api.Adapter<ConsentFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
        ConsentFields {
      var consentKey: String? = null
      var required: Boolean? = null
      var label: ConsentFields.Label? = null
      var isPreChecked: Boolean? = null
      loop@ while (true) {
        // Branch numbers follow the positions in RESPONSE_NAMES, so reordering that list changes
        // which field each branch fills.
        when (reader.W(RESPONSE_NAMES)) {
          0 -> consentKey =
              b_2.a.fromJson(reader, customScalarAdapters)
          1 -> required =
              b_2.f.fromJson(reader, customScalarAdapters)
          2 -> label =
              b_2.b(b_2.c(LabelAdapter, true)).fromJson(reader, customScalarAdapters)
          3 -> isPreChecked =
              b_2.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // consentKey, required and isPreChecked go to c_2.a when absent, while label may stay null;
      // for example, a response without label builds ConsentFields with label = null.
      return ConsentFields(consentKey = consentKey ?: c_2.a(reader, "consentKey"),
          required = required ?: c_2.a(reader, "required"), label = label,
          isPreChecked = isPreChecked ?: c_2.a(reader, "isPreChecked"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: ConsentFields) {
      writer.name("consentKey")
      b_2.a.toJson(writer, customScalarAdapters, value.consentKey)
      writer.name("required")
      b_2.f.toJson(writer, customScalarAdapters, value.required)
      writer.name("label")
      b_2.b(b_2.c(LabelAdapter, true)).toJson(writer, customScalarAdapters, value.label)
      writer.name("isPreChecked")
      b_2.f.toJson(writer, customScalarAdapters, value.isPreChecked)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "consentKey",
      "required",
      "label",
      "isPreChecked"
    )
  }
}
