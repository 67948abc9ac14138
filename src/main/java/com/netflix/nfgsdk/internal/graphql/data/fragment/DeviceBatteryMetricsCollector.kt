/*
 * Converts PinotEntityConnection, a paged connection, between JSON and objects. The connection
 * adapter reads totalCount and pageInfo, and reads edges as an optional list that it hands to
 * EdgeAdapter one element at a time. EdgeAdapter hands each node to NodeAdapter. NodeAdapter reads
 * __typename, rewinds, and lets EntityTreatmentAdapters read the same object into pinotUIEntity.
 * Each fromJson collects fields into nulls until the name loop ends, then checks the required ones
 * before constructing.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import adapter.Adapters
import adapter.ReaderUtils
import adapter.ResponseAdapter
import json.JsonReader
import json.JsonWriter

/**
 * Adapters for PinotEntityConnection and its nested edge, page-info and node objects. Each fromJson
 * reads one JSON object. Each toJson writes that object's field names and values.
 */
object DeviceBatteryMetricsCollector {
  object DeviceBatteryMetricsAdapter : ResponseAdapter<PinotEntityConnection> {
    val RESPONSE_FIELDS: List<String> = listOf("totalCount", "edges", "pageInfo")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotEntityConnection {
      // Every field starts null so an absent name can be detected after the loop. A name that
      // appears twice keeps its last value.
      var _totalCount: Int? = null
      var _edges: List<PinotEntityConnection.Edge>? = null
      var _pageInfo: PinotEntityConnection.PageInfo? = null
      loop@while (true) {
        // The loop ends at the first selectName result other than 0, 1 or 2.
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _totalCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null edges value stays null. Each list element is read by EdgeAdapter.
          1 -> _edges =
              Adapters.nullable(Adapters.list(Adapters.obj(EdgeAdapter))).fromJson(reader,
              customScalarAdapters)
          2 -> _pageInfo = Adapters.obj(PageInfoAdapter).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // totalCount and pageInfo are required. When either is still null, ReaderUtils.missingField
      // is called with its name, totalCount first, before the connection is built.
      if (_totalCount == null) {
        ReaderUtils.missingField(reader, "totalCount")
      }
      if (_pageInfo == null) {
        ReaderUtils.missingField(reader, "pageInfo")
      }
      return PinotEntityConnection(totalCount = _totalCount, edges = _edges, pageInfo = _pageInfo)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotEntityConnection,
    ) {
      // Writes the three fields in RESPONSE_FIELDS order. A null edges list still gets its name,
      // and the nullable wrapper writes its value.
      writer.name("totalCount")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Adapters.nullable(Adapters.list(Adapters.obj(EdgeAdapter))).toJson(writer,
          customScalarAdapters, value.edges)

      writer.name("pageInfo")
      Adapters.obj(PageInfoAdapter).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object PageInfoAdapter : ResponseAdapter<PinotEntityConnection.PageInfo> {
    val RESPONSE_FIELDS: List<String> = listOf("endCursor", "hasNextPage",
        "hasPreviousPage")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotEntityConnection.PageInfo {
      var _endCursor: String? = null
      var _hasNextPage: Boolean? = null
      var _hasPreviousPage: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // endCursor goes through the nullable string adapter, so a null or absent value leaves
          // it null with no missing-field check. The two Boolean flags, by contrast, are checked.
          0 -> _endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _hasPreviousPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both flags are required, so a JSON object holding only endCursor reaches missingField for
      // hasNextPage first.
      if (_hasNextPage == null) {
        ReaderUtils.missingField(reader, "hasNextPage")
      }
      if (_hasPreviousPage == null) {
        ReaderUtils.missingField(reader, "hasPreviousPage")
      }
      return PinotEntityConnection.PageInfo(endCursor = _endCursor, hasNextPage = _hasNextPage,
          hasPreviousPage = _hasPreviousPage)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotEntityConnection.PageInfo,
    ) {
      // Field order matches RESPONSE_FIELDS, and endCursor is written even when it is null.
      writer.name("endCursor")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

      writer.name("hasNextPage")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("hasPreviousPage")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }

  object EdgeAdapter : ResponseAdapter<PinotEntityConnection.Edge> {
    val RESPONSE_FIELDS: List<String> = listOf("cursor", "node")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotEntityConnection.Edge {
      var _cursor: String? = null
      var _node: PinotEntityConnection.Node? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          // cursor is the only required edge field. It is checked after the loop.
          0 -> _cursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // node may be absent or null. The same obj(NodeAdapter, true) wrapping is used in toJson
          // so both directions agree.
          1 -> _node =
              Adapters.nullable(Adapters.obj(NodeAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_cursor == null) {
        ReaderUtils.missingField(reader, "cursor")
      }
      return PinotEntityConnection.Edge(cursor = _cursor, node = _node)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotEntityConnection.Edge,
    ) {
      writer.name("cursor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Adapters.nullable(Adapters.obj(NodeAdapter,
          true)).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object NodeAdapter : ResponseAdapter<PinotEntityConnection.Node> {
    val RESPONSE_FIELDS: List<String> = listOf("__typename")

    const val TYPE_ID = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotEntityConnection.Node {
      var _fragmentAccess__typename: String? = null

      // common fields
      __common_fields@while (true) {
        // Only __typename is picked out here. The rest of the node's fields are read after the
        // rewind.
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> _fragmentAccess__typename =
              Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@__common_fields
        }
      }
      // rewind
      reader.rewind()
      // EntityTreatmentAdapter reads the node from its start, so the entity fields end up in
      // pinotUIEntity.
      val `fragment`: ComposeViewOverlayManager =
          EntityTreatmentAdapters.EntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename is reported only after the fragment read has finished.
      return PinotEntityConnection.Node(typename = _fragmentAccess__typename ?:
          ReaderUtils.missingField(reader, "__typename"), pinotUIEntity = `fragment`)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotEntityConnection.Node,
    ) {
      // The entity fields are written directly after __typename in the same object, which matches
      // the rewind-based read.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // fragment fields
      EntityTreatmentAdapters.EntityTreatmentAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
  }
}
