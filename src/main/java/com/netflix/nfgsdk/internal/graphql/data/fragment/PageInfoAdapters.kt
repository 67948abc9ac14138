/*
 * Reads and writes PageInfo as JSON through one adapter object. fromJson collects four paging
 * fields into nullable locals and checks only the two Boolean flags for null before building the
 * result. toJson reads them back through accessor calls and writes all four names in fieldNames
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

public object PageInfoAdapters {
  public object PageInfoAdapter : Adapter<PageInfo> {
    public val fieldNames = listOf(
      "hasNextPage",
      "hasPreviousPage",
      "startCursor",
      "endCursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while(true) {
        when (reader.W(fieldNames)) {
          // Both flags go through b_2.f, and both cursors go through b_2.i.
          0 -> hasNextPage = b_2.f.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = b_2.f.fromJson(reader, customScalarAdapters)
          2 -> startCursor = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> endCursor = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the flags are checked. For example, {"hasNextPage":true,"hasPreviousPage":false}
      // skips both c_2.a calls and yields a PageInfo whose two cursors are null.
      if (hasNextPage == null) {
        c_2.a(reader, "hasNextPage")
      }
      if (hasPreviousPage == null) {
        c_2.a(reader, "hasPreviousPage")
      }
      return PageInfo(
        hasNextPage,
        hasPreviousPage,
        startCursor,
        endCursor
      )
    }

    /**
     * Every name is written unconditionally, so a null cursor still gets its name entry before the
     * value call.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: PageInfo
    ) {
      writer.name("hasNextPage")
      b_2.f.toJson(writer, customScalarAdapters,
          value.hasNextPage())
      writer.name("hasPreviousPage")
      b_2.f.toJson(writer, customScalarAdapters,
          value.hasPreviousPage())
      writer.name("startCursor")
      b_2.i.toJson(writer, customScalarAdapters,
          value.startCursor())
      writer.name("endCursor")
      b_2.i.toJson(writer, customScalarAdapters,
          value.endCursor())
    }
  }
}
