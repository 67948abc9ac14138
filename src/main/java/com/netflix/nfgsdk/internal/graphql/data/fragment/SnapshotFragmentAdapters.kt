/*
 * Converts the Snapshot fragment and its DirectDownload part between JSON and model objects.
 * SnapshotAdapter reads id, createTimestamp and directDownload, handing the directDownload object
 * to DirectDownloadAdapter. Both adapters write their fields back in the same order they read
 * them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapters.Adapter
import adapters.Adapters
import adapters.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapters for the snapshot fragment (Snapshot). Every field in both types is required.
 */
object SnapshotFragmentAdapters {
  object SnapshotAdapter : Adapter<Snapshot> {
    val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: Snapshot.DirectDownload? = null
      while (true) {
        // Index 0, 1 or 2 from selectName picks id, createTimestamp or directDownload, and any
        // other result ends the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // createTimestamp is read through AnyAdapter, so it stays an untyped value and no date
          // parsing happens here.
          1 -> createTimestamp = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          // directDownload goes through obj alone, with no nullable layer and no rewind flag.
          2 -> directDownload = Adapters.obj(DirectDownloadAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in the order id, createTimestamp, directDownload.
      if (id == null) Assertions.missingField(reader, "id")
      if (createTimestamp == null) Assertions.missingField(reader, "createTimestamp")
      if (directDownload == null) Assertions.missingField(reader, "directDownload")
      return Snapshot(id, createTimestamp, directDownload)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Snapshot) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      // The DirectDownload object is written under the directDownload name, nested inside the
      // snapshot object.
      Adapters.obj(DirectDownloadAdapter).toJson(writer, customScalarAdapters, value.directDownload)
    }
  }

  object DirectDownloadAdapter : Adapter<Snapshot.DirectDownload> {
    val RESPONSE_NAMES: List<String> = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot.DirectDownload {
      var base64Data: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // base64Data is kept as the string it arrives in. Nothing here decodes it.
          0 -> base64Data = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (base64Data == null) Assertions.missingField(reader, "base64Data")
      return Snapshot.DirectDownload(base64Data)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Snapshot.DirectDownload) {
      writer.name("base64Data")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
