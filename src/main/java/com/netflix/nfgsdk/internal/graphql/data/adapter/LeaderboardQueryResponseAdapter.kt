/*
 * Converts the leaderboard query's response between JSON and its Kotlin data tree, with one
 * adapter for each level of nesting. Data holds an optional NgpLeaderboard. That object carries an
 * OnNGPLeaderboard only when its type check passes, and the OnNGPLeaderboard holds a name and an
 * optional MoreEntries whose entries come from the shared leaderboard-entries fragment adapter.
 * Reading passes one reader down through each level's read, and writing mirrors the same order
 * field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.MoreEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesResponseAdapter
import n2.b_2
import n2.c_2
import n2.h_2

/**
 * Each nested adapter's fromJson and toJson simply forward to read and write, which parent
 * adapters also call directly.
 */
internal object LeaderboardQueryResponseAdapter {
  object DataAdapter : Adapter<Data> {
    /**
     * The position of each name is the index that the read loop branches on, so position 0 is
     * ngpLeaderboard.
     */
    val names = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): Data {
      var ngpLeaderboard: NgpLeaderboard? = null

      // Fields are read until the index call returns something other than 0; if the field never
      // appears, Data is built with a null ngpLeaderboard.
      while (true) {
        when (reader.W(names)) {
          0 -> ngpLeaderboard = b_2.b(b_2.c(NgpLeaderboardAdapter, true)).fromJson(reader, adapters)
          else -> break
        }
      }

      return Data(
        ngpLeaderboard = ngpLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Data) = write(writer, adapters, value)

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpLeaderboard")
      b_2.b(b_2.c(NgpLeaderboardAdapter, true))
          .toJson(writer, adapters, value.ngpLeaderboard)
    }
  }

  object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpLeaderboard {
      var __typename: String? = null

      while (true) {
        when (reader.W(names)) {
          0 -> __typename = b_2.a.fromJson(reader, adapters)
          else -> break
        }
      }

      // __typename is required, so a response without it fails here with IllegalStateException
      // before any fragment is read.
      check (__typename != null) { "__typename was not found"}
      return when {
        // Only when this check passes does the result get an OnNGPLeaderboard; otherwise
        // onNGPLeaderboard is left null and the rest of the object is not read.
        h_2.b(h_2.e("NGPLeaderboard"), adapters.c, __typename, adapters.d, null) -> {
          // The inline fragment's fields are read again from the start of the same object.
          reader.c()
          NgpLeaderboard(
            __typename = __typename,
            onNGPLeaderboard = OnNGPLeaderboardAdapter.read(reader, adapters)
          )
        }
        else -> NgpLeaderboard(
          __typename = __typename,
          onNGPLeaderboard = null
        )
      }
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLeaderboard) = write(writer, adapters, value)

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLeaderboard) {
      writer.name("__typename")
      b_2.a.toJson(writer, adapters, value.__typename)
      // When onNGPLeaderboard is null only __typename is written, so the output then lacks name
      // and moreEntries.
      value.onNGPLeaderboard?.let { OnNGPLeaderboardAdapter.write(writer, adapters, it) }
    }
  }

  object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    /**
     * Index 0 is name and index 1 is moreEntries, matching the branches of the read loop below.
     */
    val names = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): OnNGPLeaderboard {
      var name: String? = null
      // Holds the moreEntries field in spite of its variable name.
      var currentView: MoreEntries? = null

      while (true) {
        when (reader.W(names)) {
          0 -> name = b_2.a.fromJson(reader, adapters)
          1 -> currentView = b_2.b(b_2.c(MoreEntriesAdapter, true)).fromJson(reader, adapters)
          else -> break
        }
      }

      if (name == null) c_2.a(reader, "name")

      return OnNGPLeaderboard(
        name = name,
        moreEntries = currentView
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OnNGPLeaderboard) = write(writer, adapters, value)

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: OnNGPLeaderboard) {
      writer.name("name")
      b_2.a.toJson(writer, adapters, value.name)
      writer.name("moreEntries")
      b_2.b(b_2.c(MoreEntriesAdapter, true))
          .toJson(writer, adapters, value.moreEntries)
    }
  }

  object MoreEntriesAdapter : Adapter<MoreEntries> {
    val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): MoreEntries {
      var __typename: String? = null

      while (true) {
        when (reader.W(names)) {
          0 -> __typename = b_2.a.fromJson(reader, adapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object.
      reader.c()
      // The entries are read before __typename is checked, so the fragment adapter consumes the
      // object whether or not __typename was found.
      val leaderboardEntries = LeaderboardEntriesResponseAdapter.LeaderboardEntriesAdapter.read(reader, adapters)

      if (__typename == null) c_2.a(reader, "__typename")

      return MoreEntries(
        __typename = __typename,
        leaderboardEntries = leaderboardEntries
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: MoreEntries) = write(writer, adapters, value)

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: MoreEntries) {
      writer.name("__typename")
      b_2.a.toJson(writer, adapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, with no
      // wrapping name, mirroring how read takes them from that same object.
      LeaderboardEntriesResponseAdapter.LeaderboardEntriesAdapter.write(writer, adapters, value.leaderboardEntries)
    }
  }
}
