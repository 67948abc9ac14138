/*
 * Reads and writes the JSON response of a player-centric leaderboard query, building the nested
 * types of PlayerCentricLeaderboard. Parsing starts at DataAdapter and goes down through
 * NgpLeaderboardAdapter, OnNGPLeaderboardAdapter and PlayerCentricEntriesAdapter. Two of these
 * read one object in two passes: first they read __typename, and only when TypeChecks accepts it
 * against a named type do they read the object again, as OnNGPLeaderboard or as the shared
 * entries-connection fragment. Writing mirrors the read and puts type-specific fields in the same
 * JSON object right after __typename, so a null part leaves only __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerCentricLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragmentResponseAdapter
import n2.Adapters
import n2.TypeChecks
import n2.Util

object PlayerCentricEntriesResponseAdapter {

  object DataAdapter: Adapter<PlayerCentricLeaderboard.Data> {
    /**
     * The order of RESPONSE_NAMES sets the index that selectName returns, and 0 is ngpLeaderboard.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.Data = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.Data {
      var _ngpLeaderboard: PlayerCentricLeaderboard.NgpLeaderboard? = null
      // The loop runs until selectName gives anything other than 0, and a repeated key keeps the
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // toJson uses the same wrapped NgpLeaderboardAdapter, so a value read here is written
          // back the same way.
          0 -> _ngpLeaderboard = Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If ngpLeaderboard never appears, Data gets null.
      return PlayerCentricLeaderboard.Data(_ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricLeaderboard.Data) {
      writer.name("ngpLeaderboard")
      Adapters.b(Adapters.c(NgpLeaderboardAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object NgpLeaderboardAdapter: Adapter<PlayerCentricLeaderboard.NgpLeaderboard> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.NgpLeaderboard = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.NgpLeaderboard {
      var onNGPLeaderboard: PlayerCentricLeaderboard.OnNGPLeaderboard? = null 
      var __typename: String? = null
      // The first pass maps only __typename, and other keys get no index here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws before any type check, so the result always carries a
      // typename.
      if (__typename == null) { 
        throw IllegalStateException("__typename was not found")
      } else {
        // If the check rejects the typename, onNGPLeaderboard stays null and the result holds only
        // __typename. If it accepts, the same object is read a second time for name and
        // playerCentricEntries.
        if (TypeChecks.evaluate(TypeChecks.possibleTypes("NGPLeaderboard"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          // back to the start of the object for the type-specific fields
          reader.c()
        onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
        }
      }
      return PlayerCentricLeaderboard.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricLeaderboard.NgpLeaderboard) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // When onNGPLeaderboard is present, its fields are written into the same object after
      // __typename. When it is null, only __typename is written.
      value.onNGPLeaderboard?.let {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnNGPLeaderboardAdapter: Adapter<PlayerCentricLeaderboard.OnNGPLeaderboard> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.OnNGPLeaderboard = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.OnNGPLeaderboard {
      var playerCentricEntries: PlayerCentricLeaderboard.PlayerCentricEntries? = null
      var name: String? = null
      // Index 0 fills name and 1 fills playerCentricEntries. If a key repeats, the later value
      // replaces the earlier one.
      while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> playerCentricEntries = Adapters.b(Adapters.c(PlayerCentricEntriesAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only name is checked, so playerCentricEntries may stay null when its key is absent.
      if (name == null) {
        Util.missingField(reader, "name")
      }
      return PlayerCentricLeaderboard.OnNGPLeaderboard(
        name,
        playerCentricEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricLeaderboard.OnNGPLeaderboard) {
      writer.name("name")
      Adapters.a.toJson(writer, customScalarAdapters, value.name)
      // Writes name before playerCentricEntries, in the same order as RESPONSE_NAMES.
      writer.name("playerCentricEntries")
      Adapters.b(Adapters.c(PlayerCentricEntriesAdapter, true)).toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
  }

  /**
   * Unlike MoreEntriesAdapter in the more-entries response, this adapter reads the fragment only
   * after a type check, which is why entriesConnectionFragment is nullable here.
   */
  object PlayerCentricEntriesAdapter: Adapter<PlayerCentricLeaderboard.PlayerCentricEntries> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.PlayerCentricEntries = read(reader, customScalarAdapters)

    private fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricLeaderboard.PlayerCentricEntries {
      var entriesConnectionFragment: EntriesConnectionFragment? = null 
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here, before the type check.
      if (__typename == null) { 
        throw IllegalStateException("__typename was not found")
      } else {
        // If the check against NGPLeaderboard_EntriesConnection fails, entriesConnectionFragment
        // stays null and the result holds only __typename.
        if (TypeChecks.evaluate(TypeChecks.possibleTypes("NGPLeaderboard_EntriesConnection"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          // back to the start of the object so the fragment reads it again
          reader.c()
        entriesConnectionFragment = EntriesConnectionFragmentResponseAdapter.FragmentAdapter.read(reader, customScalarAdapters)  
        }
      }
      return PlayerCentricLeaderboard.PlayerCentricEntries(__typename, entriesConnectionFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricLeaderboard.PlayerCentricEntries) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment is skipped, so only __typename is written. Otherwise the fragment's fields
      // follow it in the same object.
      value.entriesConnectionFragment?.let { EntriesConnectionFragmentResponseAdapter.FragmentAdapter.write(writer, customScalarAdapters, it)
      }
    }
  }

}
