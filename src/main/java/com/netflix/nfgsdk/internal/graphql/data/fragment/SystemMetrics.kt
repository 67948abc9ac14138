/*
 * Converts JSON to and from SystemMetricsCollector with two nested adapters.
 * SystemMetricsCollectorAdapter handles the outer object and passes its artwork field to
 * ArtworkAdapter, which reads and writes the key and url strings. In both adapters, fromJson and
 * toJson only delegate to read and write. Each read loop runs until reader.W returns a value with
 * no matching branch.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

object SystemMetrics {
  object SystemMetricsCollectorAdapter:
      Adapter<SystemMetricsCollector> {
    /**
     * A name's position in this list is the number its branch in read matches, so reordering the
     * list would send values into the wrong field.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "artwork"
    )

    @JvmField
    val SIZE_HINT: Int = 8

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): SystemMetricsCollector = read(reader, customScalarAdapters)

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ) : SystemMetricsCollector {
      // Stays null when the response has no artwork key, and a repeated key overwrites the earlier
      // value.
      var artwork: SystemMetricsCollector.Artwork? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> artwork =
              b_2.b(b_2.d(ArtworkAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SystemMetricsCollector(
        artwork = artwork
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsCollector
    ) {
      // write emits only the name and value, never beginObject or endObject, so whatever calls it
      // must already have the enclosing JSON object open.
      writer.name("artwork")

      b_2.b(b_2.d(ArtworkAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
          value.artwork)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsCollector
    ) {
      write(writer, customScalarAdapters, value)
    }
  }

  object ArtworkAdapter: Adapter<SystemMetricsCollector.Artwork> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "url"
    )

    @JvmField
    val SIZE_HINT: Int = 8

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): SystemMetricsCollector.Artwork = read(reader, customScalarAdapters)

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ) : SystemMetricsCollector.Artwork {
      var key: String? = null
      var url: String? = null

      // Branch 0 fills key and branch 1 fills url, matching the order of RESPONSE_NAMES; any other
      // result ends the loop, and fields never seen stay null.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> key = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> url = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SystemMetricsCollector.Artwork(
        key = key,
        url = url
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsCollector.Artwork
    ) {
      // Both names are written on every call, key before url, whatever their values are.
      writer.name("key")

      b_2.i.toJson(writer, customScalarAdapters, value.key)

      writer.name("url")

      b_2.i.toJson(writer, customScalarAdapters, value.url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemMetricsCollector.Artwork
    ) {
      write(writer, customScalarAdapters, value)
    }
  }
}
