/*
 * Reads and writes a friendship fragment as nested JSON. FriendshipDataAdapter handles the outer
 * object and hands its friendship field to StatusAdapter, which decodes the status enum through
 * RequestResourceLocationType. Each read loop collects fields until the returned index has no
 * branch, then checks that the required field was seen before it builds the result. The imports
 * alias FriendshipFields as FriendshipData and NGPFriendship_FriendshipStatus as FriendshipStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.d.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields as FriendshipData
import n2.b_2
import n2.c_2

object SystemMetricsLoggerDelegate {
  object FriendshipDataAdapter: Adapter<FriendshipData> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "friendship"
    )

    @JvmField
    val SIZE_HINT: Int = 8

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): FriendshipData = read(reader, customScalarAdapters)

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ) : FriendshipData {
      // Stays null until branch 0 runs, and a repeated friendship key overwrites the earlier
      // value.
      var friendship: FriendshipData.Friendship? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> friendship =
              b_2.d(StatusAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check runs after the loop, so the object's fields have all been consumed before the
      // missing field is handed to c_2.a along with the reader and the field name.
      if (friendship == null) {
        // required field absent from the response
        c_2.a(reader, "friendship")
      }

      return FriendshipData(
        friendship = friendship
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipData
    ) {
      // The name is written unconditionally, and read and write go through the same wrapped
      // StatusAdapter for the nested object.
      writer.name("friendship")

      b_2.d(StatusAdapter, false, 1, null).toJson(writer, customScalarAdapters,
          value.friendship)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipData
    ) {
      write(writer, customScalarAdapters, value)
    }
  }

  object StatusAdapter: Adapter<FriendshipData.Friendship> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "status"
    )

    @JvmField
    val SIZE_HINT: Int = 8

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): FriendshipData.Friendship = read(reader, customScalarAdapters)

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ) : FriendshipData.Friendship {
      // Only branch 0 fills this; the enum itself is parsed by RequestResourceLocationType, not by
      // this adapter.
      var status: FriendshipStatus? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> status =
              RequestResourceLocationType.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (status == null) {
        // required field absent from the response
        c_2.a(reader, "status")
      }

      return FriendshipData.Friendship(
        status = status
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipData.Friendship
    ) {
      // Like the outer write, this emits only the name and value and relies on the caller having
      // opened the status object.
      writer.name("status")

      RequestResourceLocationType.toJson(writer, customScalarAdapters, value.status)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipData.Friendship
    ) {
      write(writer, customScalarAdapters, value)
    }
  }
}
