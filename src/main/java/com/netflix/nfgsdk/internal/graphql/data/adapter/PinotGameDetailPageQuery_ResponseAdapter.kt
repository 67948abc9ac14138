/*
 * Converts the game-detail-page query response. GamesAdapter reads the games list and hands each
 * element to GameAdapter. The list type lets both the list and each element be null. GameAdapter
 * reads __typename and unifiedEntityId, then passes the same reader to FragmentsAdapter.
 * FragmentsAdapter reads __typename and then six fragment adapters in a fixed sequence, calling
 * reader.c() before each one. toJson mirrors that sequence without writing names for fragments, so
 * their fields land in the game object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import n2.b_2
import n2.c_2

object PinotGameDetailPageQuery_ResponseAdapter {
  object GameAdapter : Adapter<PinotGameDetailPageQuery.Game> {
    /**
     * __typename is index 0 and unifiedEntityId is index 1, matching the when branches.
     */
    val NAMES: List<String> = listOf("__typename", "unifiedEntityId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): PinotGameDetailPageQuery.Game {
      var _typename: String? = null
      var unifiedEntityId: String? = null
      while (true) {
        when (reader.W(NAMES)) {
          0 -> _typename = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After this call FragmentsAdapter runs its own NAMES loop on the same reader, so one game
      // object is read across both adapters.
      reader.c()
      val fragments = FragmentsAdapter.fromJson(reader, customScalarAdapters)
      // Both scalar fields go to c_2.a when missing, while fragments is passed on as
      // FragmentsAdapter returned it.
      return PinotGameDetailPageQuery.Game(
        __typename = _typename ?: c_2.a(reader, "__typename"),
        unifiedEntityId = unifiedEntityId ?: c_2.a(reader, "unifiedEntityId"),
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: PinotGameDetailPageQuery.Game
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("unifiedEntityId")
      b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      // No key is written here; FragmentsAdapter writes its fields, including __typename, directly
      // into the current object.
      FragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }
  }

  object GamesAdapter : Adapter<PinotGameDetailPageQuery.Data> {
    val NAMES: List<String> = listOf("games")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): PinotGameDetailPageQuery.Data {
      var games: List<PinotGameDetailPageQuery.Game?>? = null
      while (true) {
        when (reader.W(NAMES)) {
          // The nesting here must match toJson exactly. The declared type List<Game?>? allows a
          // null list and null entries.
          0 -> games = b_2.b(b_2.a(b_2.b(b_2.c(GameAdapter, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the games key never appeared, Data is built with a null list.
      return PinotGameDetailPageQuery.Data(
        games = games
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: PinotGameDetailPageQuery.Data
    ) {
      writer.name("games")
      b_2.b(b_2.a(b_2.b(b_2.c(GameAdapter, true)))).toJson(writer, customScalarAdapters, value.games)
    }
  }

  object FragmentsAdapter : Adapter<PinotGameDetailPageQuery.Fragments> {
    /**
     * Only __typename is read by key here; everything else comes from the fragment adapters below.
     */
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): PinotGameDetailPageQuery.Fragments {
      var _typename: String? = null
      while (true) {
        when (reader.W(NAMES)) {
          0 -> _typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each reader.c() comes before one fragment read. All six reads use the same reader in a
      // fixed order that toJson repeats, so reordering one side alone breaks the pairing.
      reader.c()
      val metrics = com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsAdapter.Root.fromJson(reader, customScalarAdapters)
      reader.c()
      val collector = com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorAdapter.Root.fromJson(reader, customScalarAdapters)
      reader.c()
      val logger = com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerAdapter.fromJson(reader, customScalarAdapters)
      reader.c()
      val metric = com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisoryAdapter.fromJson(reader, customScalarAdapters)
      reader.c()
      val into = com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfoResponseAdapter.SubGameInfoAdapter.fromJson(reader, customScalarAdapters)
      reader.c()
      val systemMetricsCollector = com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetrics.SystemMetricsCollectorAdapter.fromJson(reader, customScalarAdapters)
      // Only __typename passes through c_2.a; the six fragment results are stored as returned,
      // under the names given here.
      return PinotGameDetailPageQuery.Fragments(
        __typename = _typename ?: c_2.a(reader, "__typename"),
        metrics = metrics,
        collector = collector,
        logger = logger,
        metric = metric,
        into = into,
        systemMetricsCollector = systemMetricsCollector
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: PinotGameDetailPageQuery.Fragments
    ) {
      // Writes __typename and then the six fragments with no keys, in the same order fromJson
      // reads them.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsAdapter.Root.toJson(writer, customScalarAdapters, value.metrics)
      com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorAdapter.Root.toJson(writer, customScalarAdapters, value.collector)
      com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerAdapter.toJson(writer, customScalarAdapters, value.logger)
      com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisoryAdapter.toJson(writer, customScalarAdapters, value.metric)
      com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfoResponseAdapter.SubGameInfoAdapter.toJson(writer, customScalarAdapters, value.into)
      com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetrics.SystemMetricsCollectorAdapter.toJson(writer, customScalarAdapters, value.systemMetricsCollector)
    }
  }
}
