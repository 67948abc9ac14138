/*
 * Converts the leaderboard query's JSON response to and from its Kotlin data classes, with one
 * adapter object per nesting level. LeaderboardAdapter reads the top-level ngpLeaderboard object
 * through LeaderboardTypenameAdapter. That adapter reads __typename first and, when the
 * NGPLeaderboard check passes, passes the same object to LeaderboardNameAdapter for name and
 * currentPlayerEntry. currentPlayerEntry goes through LeaderboardEntryAdapter, which takes the
 * same typename-first step and hands the entry's fields to MetricFragment.MetricAdapter. Writing
 * walks the same chain, and fragment fields go into the same JSON object as __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

object LeaderboardResponseAdapter {
  object LeaderboardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data> {
    val NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data {
      // Stays null when ngpLeaderboard never appears, and Data is built with that null because no
      // fallback is applied before construction.
      var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard? = null
      // The loop exits only through the else branch, so it keeps assigning for as long as the
      // selector returns 0.
      while(true) {
        when (reader.W(NAMES)) {
          0 -> ngpLeaderboard =
              b_2.b(b_2.c(LeaderboardTypenameAdapter,
                  true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data(
          ngpLeaderboard = ngpLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.Data) {
      // Uses the same wrapped adapter chain as fromJson, so reading and writing keep the same
      // shape.
      writer.name("ngpLeaderboard")
      b_2.b(b_2.c(LeaderboardTypenameAdapter,
          true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object LeaderboardEntryAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry> {
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry {
      var typename: String? = null
      // Remains null when the typename check fails, so a CurrentPlayerEntry can carry a typename
      // with no fragment data.
      var metric: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because the fragment decision depends on it, so a missing value
      // throws instead of returning a partial entry.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // The fragment is read from the rewound reader only when the typename matches.
        if (h_2.b(h_2.e("NGPLeaderboard_Entry"),
                customScalarAdapters.c, typename,
                customScalarAdapters.d, null)) {
          reader.c()
          metric =
              com.netflix.nfgsdk.internal.graphql.data.fragment.MetricFragment.MetricAdapter.fromJson(reader,
                  customScalarAdapters)
        }

        return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry(
            __typename = typename,
            ngpLeaderboardEntryFragment = metric
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written without an enclosing name. They therefore land in the
      // same JSON object right after __typename, which is where fromJson reads them from the
      // rewound reader.
      if (value.ngpLeaderboardEntryFragment != null) {
        com.netflix.nfgsdk.internal.graphql.data.fragment.MetricFragment.MetricAdapter.toJson(writer,
            customScalarAdapters, value.ngpLeaderboardEntryFragment)
      }
    }
  }

  object LeaderboardTypenameAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard> {
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard {
      var typename: String? = null
      // Null unless __typename passes the NGPLeaderboard check; for example, a typename that fails
      // it yields NgpLeaderboard(__typename = that typename, ngpLeaderboardFragment = null).
      var metric: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as LeaderboardEntryAdapter: a missing __typename aborts the parse.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        if (h_2.b(h_2.e("NGPLeaderboard"),
                customScalarAdapters.c, typename,
                customScalarAdapters.d, null)) {
          // Rewinding lets LeaderboardNameAdapter see name and currentPlayerEntry. This adapter's
          // own loop lists only __typename and never assigns them.
          reader.c()
          metric = LeaderboardNameAdapter.fromJson(reader, customScalarAdapters)
        }

        return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard(
            __typename = typename,
            ngpLeaderboardFragment = metric
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.NgpLeaderboard) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Written inline with no field name, mirroring the rewound read in fromJson.
      if (value.ngpLeaderboardFragment != null) {
        LeaderboardNameAdapter.toJson(writer, customScalarAdapters,
            value.ngpLeaderboardFragment)
      }
    }
  }

  object LeaderboardNameAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard> {
    /**
     * The when in fromJson uses each name's position here, so 0 is name and 1 is
     * currentPlayerEntry; reordering this list means renumbering the branches.
     */
    val NAMES: List<String> = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard {
      var name: String? = null
      var session: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.CurrentPlayerEntry? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> session =
              b_2.b(b_2.c(LeaderboardEntryAdapter,
                  true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A name that never appeared is routed through c_2.a with its field name, while a missing
      // currentPlayerEntry is passed on as null.
      return com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard(
          name = name ?: c_2.a(reader, "name"),
          currentPlayerEntry = session
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation.OnNGPLeaderboard) {
      writer.name("name")
      b_2.a.toJson(writer, customScalarAdapters, value.name)
      // This call runs whatever the value is, through the same wrapped LeaderboardEntryAdapter
      // used for reading.
      writer.name("currentPlayerEntry")
      b_2.b(b_2.c(LeaderboardEntryAdapter,
          true)).toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }
}
