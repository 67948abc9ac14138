/*
 * Reads and writes an EntityId object that carries one required string id, using EntityIdAdapter,
 * whose fromJson and toJson only delegate to read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object TimeoutError {
  object EntityIdAdapter:
      Adapter<EntityId> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    @JvmField
    val SIZE_HINT: Int = 8

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityId = read(reader, customScalarAdapters)

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ) : EntityId {
      // A repeated id key overwrites the earlier value, and a missing one leaves null and triggers
      // the check below.
      var id: String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (id == null) {
        // required field absent from the response
        c_2.a(reader, "id")
        // Makes sure read never continues past a missing id even if c_2.a returns, and lets Kotlin
        // smart-cast id to String for the constructor.
        throw KotlinNothingValueException()
      }

      return EntityId(
        id = id
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityId
    ) {
      // Only the id pair is emitted here, so the caller must already have the object open.
      writer.name("id")

      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityId
    ) {
      write(writer, customScalarAdapters, value)
    }
  }
}
