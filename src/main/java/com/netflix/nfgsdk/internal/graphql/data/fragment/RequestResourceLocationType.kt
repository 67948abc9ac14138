/*
 * Reads and writes ServerError values as JSON through two Apollo adapters. ServerErrorAdapter
 * collects the entity field and hands it to EntityAdapter. EntityAdapter takes __typename, returns
 * the reader to the object's start, and lets EntityTreatmentAdapter read that same object into
 * pinotUIEntity. A missing __typename is rejected, while a missing entity leaves
 * ServerError.entity null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

public object RequestResourceLocationType {
  public object ServerErrorAdapter : Adapter<ServerError> {
    public val RESPONSE_NAMES: List<String> = listOf("entity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServerError {
      var entity: ServerError.Entity? = null
      while(true) {
        val __selectedIndex = reader.W(RESPONSE_NAMES)
        if (__selectedIndex == 0) {
          entity = b_2.b(b_2.c(EntityAdapter, true)).fromJson(reader,
              customScalarAdapters)
        } else {
          break
        }
      }
      // entity is still null here when index 0 never came up before the loop ended.
      return ServerError(entity)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ServerError,
    ) {
      writer.name("entity")
      b_2.b(b_2.c(EntityAdapter, true)).toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  public object EntityAdapter : Adapter<ServerError.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServerError.Entity {
      var __typename: String? = null
      while(true) {
        val __selectedIndex = reader.W(RESPONSE_NAMES)
        if (__selectedIndex == 0) {
          __typename = b_2.a.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Go back to the start of the object so the fragment adapter can read its own fields
      reader.c()
      val pinotUIEntity =
          EntityTreatmentAdapters.EntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      // This is checked only after EntityTreatmentAdapter has read the object; on failure it
      // throws IllegalStateException with a message from c_2.a.
      checkNotNull(__typename) {
        c_2.a(reader, "__typename")
      }
      return ServerError.Entity(__typename, pinotUIEntity)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ServerError.Entity,
    ) {
      writer.name("__typename")
      // This follows the order fromJson reads in: __typename first, then EntityTreatmentAdapter's
      // output on the same writer, with no object opened here.
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      EntityTreatmentAdapters.EntityTreatmentAdapter.toJson(writer, customScalarAdapters,
          value.pinotUIEntity)
    }
  }
}
