/*
 * Converts the ngpLeaderboard_previousOccurrence query response between JSON and
 * NgpLeaderboardPreviousOccurrenceQuery objects through four nested adapters.
 * PreviousOccurrenceAdapter reads the top-level field and hands it to PreviousMetricAdapter, which
 * requires __typename. PreviousMetricAdapter fills the OnNGPLeaderboard part only when the h_2.b
 * call returns true. PreviousEntryAdapter reads name and topEntries from that same object.
 * PreviousDiffAdapter reads the topEntries object's __typename and then passes the reader to the
 * LeaderboardEntries fragment adapter. Each write emits keys in the order its read expects and
 * puts inline and fragment fields into the enclosing object rather than a nested one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter
import n2.b_2
import n2.c_2
import n2.h_2

public object NgpLeaderboardPreviousOccurrenceQuery_ResponseAdapter {
  public object PreviousOccurrenceAdapter : Adapter<NgpLeaderboardPreviousOccurrenceQuery.Data> {
    /**
     * Single key, at index 0, which is the only index the read loop accepts.
     */
    public val names: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.Data {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.Data {
      // Left null when the key is absent, and Data receives that null as is.
      var metric: NgpLeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      while(reader.W(names) == 0) {
        // Wrapped the same way as in write, so keep the two in step when changing either.
        metric =
            b_2.b(b_2.c(PreviousMetricAdapter, true)).fromJson(reader, customScalarAdapters)
      }
      return NgpLeaderboardPreviousOccurrenceQuery.Data(metric)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.Data
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.Data
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      b_2.b(b_2.c(PreviousMetricAdapter, true)).toJson(writer, customScalarAdapters,
          value.metric)
    }
  }

  public object PreviousMetricAdapter : Adapter<NgpLeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    public val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var typename: String? = null
      while(reader.W(names) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // Unlike the fragment-based adapters here, a missing __typename fails before anything else
      // is read. The check throws IllegalStateException with this message.
      check(typename != null) {
        "__typename was not found"
      }
      // Remains null whenever the h_2.b call returns false. In that case write emits only
      // __typename for this object.
      var entry: NgpLeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard? = null
      // __typename이 NGPLeaderboard에 해당할 때만 인라인 필드를 처음부터 다시 읽음
      if (h_2.b(h_2.e("NGPLeaderboard"),
          customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        // PreviousEntryAdapter reads from the object that held __typename, so name and topEntries
        // are expected beside it, not under a nested key.
        entry = PreviousEntryAdapter.read(reader, customScalarAdapters)
      }
      return NgpLeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence(
        typename,
        entry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence
    ) {
      // Written first, in the same order read consumes it.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // Skipping a null entry gives the output the same shape read produces when the h_2.b call
      // returned false.
      if (value.entry != null) {
        // Writes name and topEntries straight into the current object, without opening a new one.
        PreviousEntryAdapter.write(writer, customScalarAdapters, value.entry)
      }
    }
  }

  public object PreviousEntryAdapter : Adapter<NgpLeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard> {
    /**
     * Order fixes the when indices below: 0 is name and 1 is topEntries.
     */
    public val names: List<String> = listOf("name",
        "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var metrics: NgpLeaderboardPreviousOccurrenceQuery.TopEntries? = null
      // Each pass handles whichever of the two indices is returned, so the keys can be handled in
      // either order. Any other value reaches else and ends the loop.
      while(true) {
        when (reader.W(names)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> metrics = b_2.b(b_2.c(PreviousDiffAdapter, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // name is required, so the c_2.a call runs only when no name was read. topEntries is allowed
      // to stay null.
      if (name == null) {
        c_2.a(reader, "name")
      }
      return NgpLeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard(
        name,
        metrics
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard
    ) {
      writer.name("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      // Uses the same PreviousDiffAdapter wrapping as read.
      b_2.b(b_2.c(PreviousDiffAdapter, true)).toJson(writer,
          customScalarAdapters, value.topEntries)
    }
  }

  public object PreviousDiffAdapter : Adapter<NgpLeaderboardPreviousOccurrenceQuery.TopEntries> {
    /**
     * Only __typename is matched here. The LeaderboardEntries fragment reads the remaining fields.
     */
    public val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.TopEntries {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQuery.TopEntries {
      var typename: String? = null
      while(reader.W(names) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // 프래그먼트 필드를 같은 객체에서 다시 읽도록 되감음
      reader.c()
      // The fragment is read from the same object, so its fields are expected beside __typename.
      val proc = LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.read(reader, customScalarAdapters)
      // Unlike PreviousMetricAdapter, this check comes after the fragment has already been read.
      if (typename == null) {
        c_2.a(reader, "__typename")
      }
      return NgpLeaderboardPreviousOccurrenceQuery.TopEntries(
        typename,
        proc
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.TopEntries
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboardPreviousOccurrenceQuery.TopEntries
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // Fragment fields follow __typename in the same object, mirroring read.
      LeaderboardEntriesImpl_ResponseAdapter.LeaderboardEntriesAdapter.write(writer, customScalarAdapters, value.proc)
    }
  }
}
