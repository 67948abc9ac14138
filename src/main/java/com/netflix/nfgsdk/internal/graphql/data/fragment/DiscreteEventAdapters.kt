/*
 * Reads and writes VideoSummaryData as JSON through one adapter object. fromJson keeps each
 * recognised field in a nullable local and passes the name of any of the first three fields still
 * null to c_2.a before building the value. toJson writes the same four names in fieldNames order,
 * so read indices and write order line up.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData as VideoSummary

public object DiscreteEventAdapters {
  public object VideoSummaryAdapter : Adapter<VideoSummary> {
    /**
     * The position in this list is the index the when in fromJson switches on: 0 is __typename and
     * 3 is title.
     */
    public val fieldNames = listOf(
      "__typename",
      "videoId",
      "unifiedEntityId",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): VideoSummary {
      var typename: String? = null
      var videoId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      // The loop ends on any index outside 0 to 3. If the same index comes back twice, the later
      // assignment wins.
      while(true) {
        when (reader.W(fieldNames)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> videoId = b_2.b.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> title = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) {
        c_2.a(reader, "__typename")
      }
      if (videoId == null) {
        c_2.a(reader, "videoId")
      }
      if (unifiedEntityId == null) {
        c_2.a(reader, "unifiedEntityId")
      }
      // title is not checked, so it reaches the constructor as read, null included.
      return VideoSummary(
        typename,
        videoId,
        unifiedEntityId,
        title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: VideoSummary
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("videoId")
      b_2.b.toJson(writer, customScalarAdapters,
          value.videoId)
      writer.name("unifiedEntityId")
      b_2.a.toJson(writer, customScalarAdapters,
          value.unifiedEntityId)
      writer.name("title")
      b_2.i.toJson(writer, customScalarAdapters,
          value.title)
    }
  }
}
