package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import adapter.Adapters
import adapter.ReaderUtils
import adapter.ResponseAdapter
import json.JsonReader
import json.JsonWriter

object BatteryLevelCollector {
  object EntityAdapter : ResponseAdapter<BatteryLevel.Entity> {
    val RESPONSE_FIELDS: List<String> = listOf("__typename")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryLevel.Entity {
      // This uses the same two-pass read as NodeAdapter: take __typename, rewind, then give the
      // whole object to DeviceBatteryMetricsAdapter. That object must therefore also carry
      // totalCount and pageInfo.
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
      val `fragment`: DeviceBatteryMetrics =
          DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.fromJson(reader,
          customScalarAdapters)
      return BatteryLevel.Entity(__typename = _fragmentAccess__typename ?:
          ReaderUtils.missingField(reader, "__typename"), fragment = `fragment`)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BatteryLevel.Entity,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // fragment fields
      DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.toJson(writer,
          customScalarAdapters, value.fragment)
    }
  }

  object BatteryLevelAdapter : ResponseAdapter<BatteryLevel> {
    /**
     * The JSON name is "entities", but it fills the single entity property.
     */
    val RESPONSE_FIELDS: List<String> = listOf("entities")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryLevel {
      var _entity: BatteryLevel.Entity? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // true is passed to obj because EntityAdapter rewinds the reader.
          0 -> _entity =
              Adapters.nullable(Adapters.obj(EntityAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No field is required here. If entities is absent or null, entity is null.
      return BatteryLevel(entity = _entity)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BatteryLevel,
    ) {
      writer.name("entities")
      Adapters.nullable(Adapters.obj(EntityAdapter,
          true)).toJson(writer, customScalarAdapters, value.entity)
    }
  }
}
