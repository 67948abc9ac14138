/*
 * Reads and writes the DefinitionStatus fragment, whose definition and status members are objects
 * made of a __typename and a fields part. DefinitionStatusAdapter reads name itself and passes
 * definition and status to DefinitionAdapter and StatusAdapter. Those two take __typename in their
 * loop, call reader.c(), and then hand the same object to DefinitionFieldsAdapter or
 * StatusFieldsAdapter. On write, the fields adapter's output goes into the object right after
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object DefinitionStatusAdapters {
  object DefinitionStatusAdapter : Adapter<DefinitionStatus> {
    /**
     * Branch 0 is name, 1 is definition and 2 is status.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "definition", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DefinitionStatus {
      var name: String? = null
      var definition: DefinitionStatus.Definition? = null
      var status: DefinitionStatus.Status? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> definition = b_2.b(b_2.c(DefinitionAdapter,
              true)).fromJson(reader, customScalarAdapters)
          2 -> status = b_2.c(StatusAdapter, true).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // name and status are checked after the loop, but definition is not, so it can reach the
      // constructor as null.
      if (name == null) {
        c_2.a(reader, "name")
      }
      if (status == null) {
        c_2.a(reader, "status")
      }
      return DefinitionStatus(
        name,
        definition,
        status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DefinitionStatus,
    ) {
      writer.name("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.name("definition")
      b_2.b(b_2.c(DefinitionAdapter, true)).toJson(writer, customScalarAdapters,
          value.definition)
      writer.name("status")
      b_2.c(StatusAdapter, true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  object DefinitionAdapter : Adapter<DefinitionStatus.Definition> {
    /**
     * Only __typename is collected by this loop; the other fields of the object are read
     * afterwards by DefinitionFieldsAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DefinitionStatus.Definition {
      var __typename: String? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.c()
      // The fields are read before __typename is checked, so c_2.a is reached only after the
      // fields adapter has run.
      val fields = DefinitionFieldsAdapters.DefinitionFieldsAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        c_2.a(reader, "__typename")
      }
      return DefinitionStatus.Definition(
        __typename,
        fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DefinitionStatus.Definition,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // No field name is written before the fields adapter, so its output lands in the same object
      // next to __typename, matching how fromJson reads both from one object.
      DefinitionFieldsAdapters.DefinitionFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
    }
  }

  /**
   * This has the same two-pass shape as DefinitionAdapter, but the fields part comes from
   * StatusFieldsAdapters.
   */
  object StatusAdapter : Adapter<DefinitionStatus.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DefinitionStatus.Status {
      var __typename: String? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.c()
      val fields = StatusFieldsAdapters.StatusFieldsAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        c_2.a(reader, "__typename")
      }
      return DefinitionStatus.Status(
        __typename,
        fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DefinitionStatus.Status,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // As with definition, the fields are written into the same object as __typename, without a
      // name of their own.
      StatusFieldsAdapters.StatusFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
    }
  }
}
