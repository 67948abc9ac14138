/*
 * Reads and writes IdData. read loops over reader.W with the single name "id", stores the value
 * from b_2.a, and calls c_2.a when no id was stored; write emits the id field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

public object IdDataAdapters {
  public object IdAdapter : Adapter<IdData> {

    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "id"
    )

    public val VERSION: Int = 8

    override public fun fromJson(reader: JsonReader, customScalarAdapters: i_2): IdData =
        read(reader, customScalarAdapters)

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: IdData,
    ): Unit = write(writer, customScalarAdapters, `value`)

    public fun read(reader: JsonReader, customScalarAdapters: i_2): IdData {
      var _id: String? = null
      // A result of 0 stores the id, and any other result ends the loop; a repeated 0 overwrites
      // the earlier value.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> _id = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id is never defaulted; c_2.a receives the field name "id".
      if (_id == null) {
        c_2.a(reader, "id")
      }
      return IdData(
        id = _id
        ,
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: IdData,
    ) {
      // The id is written on every call through the same b_2 member that reads it.
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
