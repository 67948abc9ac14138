/*
 * Converts a Sender between JSON and an object holding a single required id string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import adapter.Adapters
import adapter.ReaderUtils
import adapter.ResponseAdapter
import json.JsonReader
import json.JsonWriter

object EventSender {
  object SenderAdapter : ResponseAdapter<Sender> {
    val RESPONSE_FIELDS: List<String> = listOf("id")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sender {
      var _id: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // The loop stops at the first name outside RESPONSE_FIELDS. A repeated id keeps its last
          // value.
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // When no id was read, ReaderUtils.missingField is called with its name before Sender is
      // built.
      if (_id == null) {
        ReaderUtils.missingField(reader, "id")
      }
      return Sender(id = _id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Sender,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
