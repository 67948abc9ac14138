/*
 * Converts a JSON object with unifiedEntity and contextualArtwork fields into a Fragment and back,
 * using four Apollo adapters. FragmentAdapter passes each field to UnifiedEntityAdapter or
 * ArtworkAdapter, and ArtworkAdapter passes verticalArtwork on to MetricAdapter.
 * UnifiedEntityAdapter and MetricAdapter each take __typename, then let a second adapter read that
 * same object, so one JSON object yields both the type name and a nested model. Every toJson
 * writes its keys in RESPONSE_NAMES order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

public object Request {
  public object FragmentAdapter : Adapter<Fragment> {
    /**
     * Positions matter: fromJson maps index 0 to unifiedEntity and 1 to contextualArtwork, so
     * reordering this list swaps which branch handles which field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Fragment {
      // Both start null and stay null if their index never comes up before the loop ends, so the
      // Fragment may have either or both missing.
      var unifiedEntity: Fragment.UnifiedEntity? = null
      var contextualArtwork: Fragment.Artwork? = null
      while(true) {
        val __selectedIndex = reader.W(RESPONSE_NAMES)
        if (__selectedIndex == 0) {
          unifiedEntity =
              b_2.b(b_2.c(UnifiedEntityAdapter, true)).fromJson(reader,
              customScalarAdapters)
        } else if (__selectedIndex == 1) {
          contextualArtwork = b_2.b(b_2.c(ArtworkAdapter, false)).fromJson(reader,
              customScalarAdapters)
        } else {
          // Any index other than 0 or 1 ends the loop, and the Fragment is built from whatever has
          // been collected so far.
          break
        }
      }
      return Fragment(unifiedEntity, contextualArtwork)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Fragment,
    ) {
      // Each key is written through the same wrapped adapter, with the same flag, that fromJson
      // uses for it: true for UnifiedEntityAdapter and false for ArtworkAdapter.
      writer.name("unifiedEntity")
      b_2.b(b_2.c(UnifiedEntityAdapter, true)).toJson(writer, customScalarAdapters,
          value.unifiedEntity)
      writer.name("contextualArtwork")
      b_2.b(b_2.c(ArtworkAdapter, false)).toJson(writer, customScalarAdapters,
          value.contextualArtwork)
    }
  }

  public object UnifiedEntityAdapter : Adapter<Fragment.UnifiedEntity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Fragment.UnifiedEntity {
      var __typename: String? = null
      while(true) {
        val __selectedIndex = reader.W(RESPONSE_NAMES)
        if (__selectedIndex == 0) {
          __typename = b_2.a.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Go back to the start of the object so the fragment adapter can read its own fields
      reader.c()
      val compositeMetrics =
          CpuMetricsCollectorInitializer.ProcFileReaderAdapter.fromJson(reader, customScalarAdapters)
      // The check runs after the nested read, so a missing __typename fails only once
      // ProcFileReaderAdapter has consumed the object; the IllegalStateException message comes
      // from c_2.a.
      checkNotNull(__typename) {
        c_2.a(reader, "__typename")
      }
      return Fragment.UnifiedEntity(__typename, compositeMetrics)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Fragment.UnifiedEntity,
    ) {
      writer.name("__typename")
      // No object is opened here, so ProcFileReaderAdapter writes to the same writer right after
      // __typename, matching how fromJson reads both from one object.
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      CpuMetricsCollectorInitializer.ProcFileReaderAdapter.toJson(writer, customScalarAdapters,
          value.compositeMetrics)
    }
  }

  public object ArtworkAdapter : Adapter<Fragment.Artwork> {
    public val RESPONSE_NAMES: List<String> = listOf("verticalArtwork")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Fragment.Artwork {
      // If index 0 never comes up, this stays null and the result is Fragment.Artwork(null);
      // unlike __typename, nothing here rejects a missing value.
      var verticalArtwork: Fragment.Metric? = null
      while(true) {
        val __selectedIndex = reader.W(RESPONSE_NAMES)
        if (__selectedIndex == 0) {
          verticalArtwork =
              b_2.b(b_2.c(MetricAdapter, true)).fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      return Fragment.Artwork(verticalArtwork)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Fragment.Artwork,
    ) {
      writer.name("verticalArtwork")
      b_2.b(b_2.c(MetricAdapter, true)).toJson(writer, customScalarAdapters,
          value.metric)
    }
  }

  public object MetricAdapter : Adapter<Fragment.Metric> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Fragment.Metric {
      var __typename: String? = null
      while(true) {
        val __selectedIndex = reader.W(RESPONSE_NAMES)
        if (__selectedIndex == 0) {
          __typename = b_2.a.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // Go back to the start of the object so the fragment adapter can read its own fields
      reader.c()
      // MetricAdapter mirrors UnifiedEntityAdapter except that it delegates to
      // CompositeMetricsCollectorAdapter, so the collector and __typename come from the same JSON
      // object.
      val collector = CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.fromJson(
          reader, customScalarAdapters)
      checkNotNull(__typename) {
        c_2.a(reader, "__typename")
      }
      return Fragment.Metric(__typename, collector)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Fragment.Metric,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.toJson(writer,
          customScalarAdapters, value.collector)
    }
  }
}
