/*
 * Reads and writes the response of the growthPlayerSupportUrl query. GrowthPlayerSupportUrlAdapter
 * handles the top-level data object and passes the nested field, wrapped with obj() and
 * nullable(), to UrlAdapter, which holds one url value of any JSON kind. Both fromJson methods
 * start already inside their object, because obj() opens and closes it. Both toJson methods
 * likewise write only names and values.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlOperation

object CompositeMetricsCollectorBuilder {
  object GrowthPlayerSupportUrlAdapter : Adapter<GrowthPlayerSupportUrlOperation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("growthPlayerSupportUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlOperation.Data {
      var growthPlayerSupportUrl: GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl? = null
      // Repeats until selectName reports no further listed name.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent field leaves growthPlayerSupportUrl null instead of raising
          // an error.
          0 -> growthPlayerSupportUrl = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GrowthPlayerSupportUrlOperation.Data(
        growthPlayerSupportUrl = growthPlayerSupportUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlOperation.Data) {
      writer.name("growthPlayerSupportUrl")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.growthPlayerSupportUrl)
    }
  }

  object UrlAdapter : Adapter<GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl {
      var url: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts any JSON value, such as a string, number, map, list or
          // null, so url is typed Any?.
          0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl) {
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
