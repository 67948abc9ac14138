/*
 * Converts a list section between JSON and PinotListSection. BatteryLevelAdapter handles the outer
 * optional entities field and passes that object to EntityAdapter. EntityAdapter reads __typename,
 * rewinds the reader, and lets DeviceBatteryMetricsCollector's adapter read the same object a
 * second time for the connection fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import adapter.Adapters
import adapter.ReaderUtils
import adapter.ResponseAdapter
import json.JsonReader
import json.JsonWriter

object BatteryLevelCollector {
  object EntityAdapter : ResponseAdapter<PinotListSection.Entities> {
    val RESPONSE_FIELDS: List<String> = listOf("__typename")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotListSection.Entities {
      var _fragmentAccess__typename: String? = null

      // common fields
      __common_fields@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _fragmentAccess__typename =
              Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@__common_fields
        }
      }
      // rewind
      reader.rewind()
      val `fragment`: PinotEntityConnection =
          DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.fromJson(reader,
          customScalarAdapters)
      // The fragment is read before __typename is checked, so ReaderUtils.missingField is reached
      // through the elvis only after that second pass.
      return PinotListSection.Entities(__typename = _fragmentAccess__typename ?:
          ReaderUtils.missingField(reader, "__typename"), pinotEntityConnection = `fragment`)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotListSection.Entities,
    ) {
      // The connection's totalCount, edges and pageInfo follow __typename directly, with no nested
      // object, so the rewinding fromJson can read the output back.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // fragment fields
      DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.toJson(writer,
          customScalarAdapters, value.pinotEntityConnection)
    }
  }

  object BatteryLevelAdapter : ResponseAdapter<PinotListSection> {
    val RESPONSE_FIELDS: List<String> = listOf("entities")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotListSection {
      var _entity: PinotListSection.Entities? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _entity =
              Adapters.nullable(Adapters.obj(EntityAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // When entities is absent, _entity stays null and the section is built with null entities.
      // No missing-field check is made for it.
      return PinotListSection(entities = _entity)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotListSection,
    ) {
      writer.name("entities")
      Adapters.nullable(Adapters.obj(EntityAdapter,
          true)).toJson(writer, customScalarAdapters, value.entities)
    }
  }
}
