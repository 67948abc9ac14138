/*
 * Converts the ngpLeaderboard query response between JSON and LeaderboardTopEntriesQuery objects,
 * which the import alias lets this file call NgpLeaderboardQuery. NgpLeaderboardAdapter passes the
 * top-level field to MetricAdapter. MetricAdapter requires __typename and fills OnNGPLeaderboard
 * through EntryAdapter only when the h_2.b call returns true. EntryAdapter reads name and
 * topEntries. TypenameAdapter reads the topEntries object's __typename and then gives the reader
 * to EntriesConnectionFragmentResponseAdapter. Writes follow the same order, keeping inline and
 * fragment fields in the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery as NgpLeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragmentResponseAdapter
import n2.b_2
import n2.c_2
import n2.h_2

public object NgpLeaderboardQuery_ResponseAdapter {
  public object NgpLeaderboardAdapter : Adapter<NgpLeaderboardQuery.Data> {
    public val names: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.Data {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.Data {
      // Stays null if ngpLeaderboard is absent, and Data takes that null unchanged.
      var metric: NgpLeaderboardQuery.NgpLeaderboard? = null
      while(reader.W(names) == 0) {
        // MetricAdapter is wrapped identically in write. Change both together.
        metric = b_2.b(b_2.c(MetricAdapter, true)).fromJson(reader, customScalarAdapters)
      }
      return NgpLeaderboardQuery.Data(metric)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.Data
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.Data
    ) {
      writer.name("ngpLeaderboard")
      b_2.b(b_2.c(MetricAdapter, true)).toJson(writer, customScalarAdapters, value.metric)
    }
  }

  public object MetricAdapter : Adapter<NgpLeaderboardQuery.NgpLeaderboard> {
    public val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.NgpLeaderboard {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.NgpLeaderboard {
      var typename: String? = null
      while(reader.W(names) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // __typename is mandatory at this level. Without it, check throws IllegalStateException
      // before the inline fields are considered.
      check(typename != null) {
        "__typename was not found"
      }
      // Null unless the h_2.b call below returns true. For example, if that call returns false,
      // the result carries only typename and write skips the inline fields.
      var entry: NgpLeaderboardQuery.OnNGPLeaderboard? = null
      // __typename이 NGPLeaderboard에 해당할 때만 인라인 필드를 처음부터 다시 읽음
      if (h_2.b(h_2.e("NGPLeaderboard"),
          customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        // EntryAdapter reads name and topEntries from the same object as __typename, not from a
        // nested object.
        entry = EntryAdapter.read(reader, customScalarAdapters)
      }
      return NgpLeaderboardQuery.NgpLeaderboard(
        typename,
        entry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.NgpLeaderboard
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.NgpLeaderboard
    ) {
      // Emitted before the inline fields, matching the order in read.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // A null entry writes nothing further, so output matches what read builds when the h_2.b
      // call returned false.
      if (value.entry != null) {
        EntryAdapter.write(writer, customScalarAdapters, value.entry)
      }
    }
  }

  public object EntryAdapter : Adapter<NgpLeaderboardQuery.OnNGPLeaderboard> {
    /**
     * Index 0 maps to name and index 1 to topEntries in the when below. Reordering this list would
     * swap the branches.
     */
    public val names: List<String> = listOf("name",
        "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.OnNGPLeaderboard {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: NgpLeaderboardQuery.TopEntries? = null
      // Either key can be handled on any pass. Any index other than 0 or 1 breaks out.
      while(true) {
        when (reader.W(names)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> topEntries = b_2.b(b_2.c(TypenameAdapter, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only name is required here. topEntries may remain null and is passed on as such.
      if (name == null) {
        c_2.a(reader, "name")
      }
      return NgpLeaderboardQuery.OnNGPLeaderboard(
        name,
        topEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.OnNGPLeaderboard
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.OnNGPLeaderboard
    ) {
      writer.name("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      // Same TypenameAdapter wrapping as in read.
      b_2.b(b_2.c(TypenameAdapter, true)).toJson(writer,
          customScalarAdapters, value.topEntries)
    }
  }

  public object TypenameAdapter : Adapter<NgpLeaderboardQuery.TopEntries> {
    /**
     * Only __typename is matched here. The connection fragment reads the rest of the object.
     */
    public val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.TopEntries {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardQuery.TopEntries {
      var typename: String? = null
      while(reader.W(names) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // 프래그먼트 필드를 같은 객체에서 다시 읽도록 되감음
      reader.c()
      // The fragment shares this reader, so its fields are taken from the same object that held
      // __typename.
      val proc = EntriesConnectionFragmentResponseAdapter.FragmentAdapter.read(reader, customScalarAdapters)
      // Handled after the fragment read, unlike MetricAdapter, which checks __typename first.
      if (typename == null) {
        c_2.a(reader, "__typename")
      }
      return NgpLeaderboardQuery.TopEntries(
        typename,
        proc
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.TopEntries
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardQuery.TopEntries
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // Fragment fields are written into the current object after __typename, matching how read
      // takes them from one object.
      EntriesConnectionFragmentResponseAdapter.FragmentAdapter.write(writer, customScalarAdapters,
          value.proc)
    }
  }
}
