/*
 * Converts an entity section between JSON and EntitySection objects. EntitySectionAdapter reads
 * the entities key and passes its object to EntitiesAdapter through a nullable object wrapper, so
 * a JSON null gives entities null. EntitiesAdapter reads __typename, rewinds, and lets
 * PinotEntityConnectionAdapter read the same object again for the fragment fields. Writing mirrors
 * this and puts the connection fields into the same object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapter.Adapters
import adapter.ReaderUtils
import adapter.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object EntitySectionAdapters {
  object EntitiesAdapter : ResponseAdapter<EntitySection.Entities> {
    @JvmField
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitySection.Entities {
      var __typename: String? = null
      while (true) {
        // Index 0 is __typename. Any other result ends the loop, so only this key is collected
        // before the rewind.
        when (reader.selectName(names)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      val nodes: PinotEntityConnection = PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader,
          customScalarAdapters)
      // If __typename never appeared, missingField is called instead of building Entities.
      return EntitySection.Entities(
        __typename = __typename ?: ReaderUtils.missingField(reader, "__typename"),
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitySection.Entities,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the connection's fields sit flat in the same object as
      // __typename.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object EntitySectionAdapter : ResponseAdapter<EntitySection> {
    @JvmField
    val names: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitySection {
      var entities: EntitySection.Entities? = null
      while (true) {
        when (reader.selectName(names)) {
          // In this document the true argument to obj is passed only here, where the inner adapter
          // rewinds its reader.
          0 -> entities = Adapters.nullable(Adapters.obj(EntitiesAdapter, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return EntitySection(
        entities = entities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitySection,
    ) {
      writer.name("entities")
      Adapters.nullable(Adapters.obj(EntitiesAdapter, true)).toJson(writer, customScalarAdapters,
          value.entities)
    }
  }
}
