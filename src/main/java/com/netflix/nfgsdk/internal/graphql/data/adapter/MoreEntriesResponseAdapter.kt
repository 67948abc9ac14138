/*
 * Reads and writes the JSON response of a leaderboard query that returns more entries, building
 * Data, NgpLeaderboard, OnNGPLeaderboard and MoreEntries. Parsing starts at DataAdapter and goes
 * down one level at a time: ngpLeaderboard goes to NgpLeaderboardAdapter, which first reads
 * __typename and, only if TypeChecks accepts it, reads the same object again through
 * OnNGPLeaderboardAdapter. That adapter passes moreEntries to MoreEntriesAdapter, which also reads
 * its object twice, once for __typename and once for the shared entries-connection fragment.
 * Writing mirrors this, so type-specific and fragment fields end up in the same JSON object as
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.build.Data
import com.netflix.nfgsdk.internal.graphql.data.build.MoreEntries
import com.netflix.nfgsdk.internal.graphql.data.build.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.build.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragmentResponseAdapter
import n2.Adapters
import n2.TypeChecks
import n2.Util

object MoreEntriesResponseAdapter {

  object DataAdapter: Adapter<Data> {
    /**
     * The order of RESPONSE_NAMES sets the index that selectName returns, so index 0 in read means
     * ngpLeaderboard.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var _ngpLeaderboard: NgpLeaderboard? = null
      // The loop runs until selectName gives anything other than 0. If ngpLeaderboard is absent,
      // Data gets null, and if the key repeats, the last value read wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same wrapped NgpLeaderboardAdapter is used in toJson, so reading and writing go
          // through one path.
          0 -> _ngpLeaderboard = Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(_ngpLeaderboard)
    }

    /**
     * Writes only the field name and its value, with no object brackets of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpLeaderboard")
      Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object MoreEntriesAdapter: Adapter<MoreEntries> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoreEntries = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // back to the start of the object so the fragment reads it again
      reader.c()
      // The fragment is read every time here with no type check, unlike
      // PlayerCentricEntriesAdapter, which reads it only when the typename passes the check for
      // NGPLeaderboard_EntriesConnection.
      val entriesConnectionFragment = EntriesConnectionFragmentResponseAdapter.FragmentAdapter.read(reader, customScalarAdapters)
      // The __typename check comes after the fragment read, so Util.missingField is reached only
      // once the fragment has been parsed.
      if (__typename == null) {
        Util.missingField(reader, "__typename")
      }
      return MoreEntries(__typename, entriesConnectionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoreEntries) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, which matches
      // the two passes in read.
      EntriesConnectionFragmentResponseAdapter.FragmentAdapter.write(writer, customScalarAdapters, value.entriesConnectionFragment)
    }
  }

  object NgpLeaderboardAdapter: Adapter<NgpLeaderboard> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
      var onNGPLeaderboard: OnNGPLeaderboard? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here, before any type-specific read, so the constructor below
      // never gets a null typename.
      if (__typename == null) { 
        throw IllegalStateException("__typename was not found")
      } else {
        // The object is read again as OnNGPLeaderboard only when TypeChecks.evaluate accepts
        // __typename against the possible types of NGPLeaderboard. Otherwise onNGPLeaderboard
        // stays null.
        if (TypeChecks.evaluate(TypeChecks.possibleTypes("NGPLeaderboard"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.c()
          onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
        }
      }
      return NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // When onNGPLeaderboard is null, only __typename is written. Otherwise its name and
      // moreEntries follow in the same object.
      value.onNGPLeaderboard?.let { OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboardAdapter: Adapter<OnNGPLeaderboard> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLeaderboard = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: MoreEntries? = null
      // Index 0 fills name and 1 fills moreEntries. A repeated key replaces the earlier value, and
      // any other result ends the labelled loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> moreEntries = Adapters.b(Adapters.c(MoreEntriesAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only name gets a missing-field check, so moreEntries may stay null when its key is absent.
      if (name == null) {
        Util.missingField(reader, "name")
      }
      return OnNGPLeaderboard(
        name,
        moreEntries
      )
    }

    /**
     * Writes name before moreEntries, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLeaderboard) {
      writer.name("name")
      Adapters.a.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      Adapters.b(Adapters.c(MoreEntriesAdapter, true)).toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }
}
