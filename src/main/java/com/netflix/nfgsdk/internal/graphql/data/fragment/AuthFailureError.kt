/*
 * Converts PinotPageFragment and its nested types between JSON and objects. Each fromJson loops on
 * reader.W(responseNames), which returns the list position of the next known field, and stops on
 * any other result. After the loop, a missing required field goes to c_2.a with its name.
 * NoConnectionErrorAdapter reads sections through ConnectionAdapter, which uses EdgeAdapter for
 * list items and PageInfoAdapter for pageInfo. The error part and the edge fields are handed to
 * adapters in other objects, JSONException and NetworkError, on the same reader or writer. None of
 * these toJson methods opens or closes the JSON object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

/**
 * These adapters convert PinotPageFragment and its nested connection types to and from JSON,
 * reading fields by their position in responseNames.
 */
public object AuthFailureError {
  public object NoConnectionErrorAdapter : Adapter<PinotPageFragment> {
    /**
     * Each name's position must match its when branch in fromJson: "__typename" is 0 and
     * "sections" is 1, so reordering this list would store values in the wrong fields.
     */
    public val responseNames: List<String> = listOf("__typename", "sections")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotPageFragment {
      var __typename: String? = null
      var sections: PinotPageFragment.Connection? = null
      while(true) {
        when (reader.W(responseNames)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> sections = b_2.b(b_2.d(ConnectionAdapter, false, 1, null)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      reader.c()
      // The error part comes from ParseErrorAdapter only after the loop and reader.c(). It has no
      // null fallback, so whatever that adapter returns is stored.
      val error = JSONException.ParseErrorAdapter.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, c_2.a(reader, "__typename") supplies the value. Sections
      // simply stays null, since the constructor takes a nullable Connection.
      return PinotPageFragment(
        __typename = __typename ?: c_2.a(reader, "__typename"),
        sections = sections,
        error = error
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotPageFragment,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sections")
      b_2.b(b_2.d(ConnectionAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
          value.sections)
      // No name() call comes before this, so ParseErrorAdapter writes its own field names into the
      // same object, after sections.
      JSONException.ParseErrorAdapter.toJson(writer, customScalarAdapters, value.error)
    }
  }

  public object ConnectionAdapter : Adapter<PinotPageFragment.Connection> {
    /**
     * The order gives totalCount 0, edges 1 and pageInfo 2, matching the branches below.
     */
    public val responseNames: List<String> = listOf("totalCount", "edges", "pageInfo")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotPageFragment.Connection {
      var totalCount: Int? = null
      var edges: List<PinotPageFragment.Edge>? = null
      var pageInfo: PinotPageFragment.PageInfo? = null
      while(true) {
        when (reader.W(responseNames)) {
          0 -> totalCount = b_2.b.fromJson(reader, customScalarAdapters)
          1 -> edges = b_2.b(b_2.a(b_2.c(EdgeAdapter, true))).fromJson(reader,
              customScalarAdapters)
          2 -> pageInfo = b_2.d(PageInfoAdapter, false, 1, null).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only edges may be absent. For example, input with totalCount 3 and a pageInfo but no edges
      // gives Connection(3, null, pageInfo), while a missing totalCount or pageInfo goes to c_2.a.
      return PinotPageFragment.Connection(
        totalCount = totalCount ?: c_2.a(reader, "totalCount"),
        edges = edges,
        pageInfo = pageInfo ?: c_2.a(reader, "pageInfo")
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotPageFragment.Connection,
    ) {
      writer.name("totalCount")
      b_2.b.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      b_2.b(b_2.a(b_2.c(EdgeAdapter, true))).toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      b_2.d(PageInfoAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object PageInfoAdapter : Adapter<PinotPageFragment.PageInfo> {
    public val responseNames: List<String> = listOf("startCursor", "endCursor", "hasNextPage",
        "hasPreviousPage")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotPageFragment.PageInfo {
      var startCursor: String? = null
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while(true) {
        when (reader.W(responseNames)) {
          0 -> startCursor = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> endCursor = b_2.i.fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = b_2.f.fromJson(reader, customScalarAdapters)
          3 -> hasPreviousPage = b_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both cursors may stay null, but hasNextPage and hasPreviousPage are required and fall back
      // to c_2.a when absent.
      return PinotPageFragment.PageInfo(
        startCursor = startCursor,
        endCursor = endCursor,
        hasNextPage = hasNextPage ?: c_2.a(reader, "hasNextPage"),
        hasPreviousPage = hasPreviousPage ?: c_2.a(reader, "hasPreviousPage")
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotPageFragment.PageInfo,
    ) {
      writer.name("startCursor")
      b_2.i.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      b_2.i.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      b_2.f.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      b_2.f.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }

  /**
   * Only __typename is named here. Every other edge field is read and written by
   * NetworkError.EdgeAdapter and stored as sectionEdgeFragment.
   */
  public object EdgeAdapter : Adapter<PinotPageFragment.Edge> {
    public val responseNames: List<String> = listOf("__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotPageFragment.Edge {
      var __typename: String? = null
      while(true) {
        when (reader.W(responseNames)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.c()
      // Edge fields come from NetworkError.EdgeAdapter on the same reader, read only after
      // __typename.
      val edgeFields = NetworkError.EdgeAdapter.fromJson(reader, customScalarAdapters)
      return PinotPageFragment.Edge(
        __typename = __typename ?: c_2.a(reader, "__typename"),
        sectionEdgeFragment = edgeFields
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotPageFragment.Edge,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // As with the error part above, this writes straight after __typename with no field name, so
      // the edge fields sit flat in the same JSON object.
      NetworkError.EdgeAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeFragment)
    }
  }
}
