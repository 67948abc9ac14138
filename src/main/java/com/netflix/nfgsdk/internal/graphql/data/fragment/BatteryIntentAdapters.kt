/*
 * Converts the BatteryIntent fragment and its nested Artwork, Banner and OrientationMetadata
 * objects between Apollo JSON and Kotlin objects, with one Adapter singleton per type.
 * BatteryIntentAdapter reads the top-level fields and hands the orientationMetadata list to
 * OrientationMetadataAdapter and the banner to BannerAdapter, which in turn hands artwork to
 * ArtworkAdapter, so data passes down the nesting on read and back up on write. Each fromJson
 * gathers fields into local nullables in a loop whose when branches match positions in
 * RESPONSE_NAMES, then builds the result. Each toJson writes the same field names in
 * RESPONSE_NAMES order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter
import n2.b_2
import n2.c_2

object BatteryIntentAdapters {
  object ArtworkAdapter : Adapter<BatteryIntent.Artwork> {
    /**
     * The when branch numbers below match positions in this list, so 0 stands for url.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent.Artwork {
      var url: String? = null
      // The loop repeats until a result matches no branch; nothing checks url afterwards, so an
      // Artwork can be built with a null url.
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BatteryIntent.Artwork(url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BatteryIntent.Artwork,
    ) {
      writer.name("url")
      b_2.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object BannerAdapter : Adapter<BatteryIntent.Banner> {
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent.Banner {
      var artwork: BatteryIntent.Artwork? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // The nested artwork object goes to ArtworkAdapter through the same wrapper chain that
          // toJson uses, so both directions handle it the same way.
          0 -> artwork = b_2.b(b_2.c(ArtworkAdapter, false)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return BatteryIntent.Banner(artwork)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BatteryIntent.Banner,
    ) {
      writer.name("artwork")
      b_2.b(b_2.c(ArtworkAdapter, false)).toJson(writer, customScalarAdapters,
          value.artwork)
    }
  }

  object OrientationMetadataAdapter : Adapter<BatteryIntent.OrientationMetadata> {
    /**
     * Branch 0 reads orientation and branch 1 reads showGradient.
     */
    val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent.OrientationMetadata {
      var orientation: Orientation? = null
      var showGradient: Boolean? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> orientation = OrientationAdapter.fromJson(reader, customScalarAdapters)
          1 -> showGradient = b_2.f.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are checked only after the loop ends; a field still null is passed by name to
      // c_2.a before the constructor runs.
      if (orientation == null) {
        c_2.a(reader, "orientation")
      }
      if (showGradient == null) {
        c_2.a(reader, "showGradient")
      }
      return BatteryIntent.OrientationMetadata(
        orientation,
        showGradient
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BatteryIntent.OrientationMetadata,
    ) {
      writer.name("orientation")
      OrientationAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("showGradient")
      b_2.f.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  object BatteryIntentAdapter : Adapter<BatteryIntent> {
    /**
     * There are five names, so for example a result of 3 selects orientationMetadata and a result
     * of 4 selects banner.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "headline", "subHeadline", "orientationMetadata",
        "banner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BatteryIntent {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<BatteryIntent.OrientationMetadata?>? = null
      var banner: BatteryIntent.Banner? = null
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> headline = b_2.i.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = b_2.i.fromJson(reader,
              customScalarAdapters)
          // orientationMetadata is a list of nullable OrientationMetadata entries, each handled by
          // OrientationMetadataAdapter; toJson repeats this exact wrapper chain so reading and
          // writing match.
          3 -> orientationMetadata = b_2.b(b_2.a(
              b_2.b(b_2.c(OrientationMetadataAdapter, false)))).fromJson(reader,
              customScalarAdapters)
          4 -> banner = b_2.b(b_2.c(BannerAdapter, false)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Only id is checked here; headline, subHeadline, orientationMetadata and banner reach the
      // constructor as null when they were never assigned.
      if (id == null) {
        c_2.a(reader, "id")
      }
      return BatteryIntent(
        id,
        headline,
        subHeadline,
        orientationMetadata,
        banner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BatteryIntent,
    ) {
      // Every field name is written even when its value is null, and each value goes through the
      // same adapter its fromJson branch uses.
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      b_2.i.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      b_2.i.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      b_2.b(b_2.a(b_2.b(b_2.c(OrientationMetadataAdapter, false)))).toJson(writer,
          customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      b_2.b(b_2.c(BannerAdapter, false)).toJson(writer, customScalarAdapters,
          value.banner)
    }
  }
}
