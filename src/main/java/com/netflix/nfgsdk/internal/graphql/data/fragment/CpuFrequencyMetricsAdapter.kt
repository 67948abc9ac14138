/*
 * Converts a game-details fragment between JSON and CpuFrequencyMetrics objects, with Root
 * handling the top level and one sibling adapter for each nested object. Root.fromJson reads
 * fields by their index in responseNames and hands nested objects to ContextualSynopsis, Tagline,
 * Developer, Features, Artwork, VerticalArtwork or SimilarGame, then builds the result from the
 * collected locals. Each toJson writes the same fields in the same order through the same adapter
 * chains used for reading. In every adapter the index-to-field mapping depends on the order of its
 * responseNames list, so a list and its when branches must be changed together. SimilarGame also
 * delegates to CpuFrequencyMetricsCollectorAdapter.Root and
 * SystemMetrics.SystemMetricsCollectorAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object CpuFrequencyMetricsAdapter {
  object Root : Adapter<CpuFrequencyMetrics> {
    /**
     * A field's position in this list is the index that the when in fromJson switches on; for
     * example "version" sits at index 4, so branch 4 assigns version. Adding a field means
     * appending it here, adding a matching branch, and adding a writer.name step in toJson.
     */
    val responseNames: List<String> = listOf(
        "contextualSynopsis",
        "orientation",
        "deviceCompatibility",
        "supportedLanguages",
        "version",
        "releaseYear",
        "taglineMessage",
        "developer",
        "features",
        "horizontalArtworks",
        "verticalArtworks",
        "similarGames"
    )

    /**
     * Every local starts as null and stays null if its key never comes up, so a missing field
     * gives a null property rather than an error. A key that comes up twice keeps the last value
     * read, and the loop ends on the first index outside 0..11.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics {
      var contextualSynopsis: CpuFrequencyMetrics.CompositeMetrics? = null
      var orientation: String? = null
      var deviceCompatibility: String? = null
      var supportedLanguages: List<String>? = null
      var version: String? = null
      var releaseYear: Int? = null
      var taglineMessage: CpuFrequencyMetrics.TaglineMessage? = null
      var developer: CpuFrequencyMetrics.Developer? = null
      var features: CpuFrequencyMetrics.Features? = null
      var horizontalArtworks: List<CpuFrequencyMetrics.HorizontalArtwork>? = null
      var verticalArtworks: List<CpuFrequencyMetrics.VerticalArtwork>? = null
      var similarGames: List<CpuFrequencyMetrics.SimilarGame?>? = null

      while (true) {
        when (reader.W(responseNames)) {
          0 -> contextualSynopsis = b_2.b(b_2.d(ContextualSynopsis)).fromJson(reader, customScalarAdapters)
          1 -> orientation = b_2.i.fromJson(reader, customScalarAdapters)
          2 -> deviceCompatibility = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> supportedLanguages = b_2.b(b_2.a(b_2.a)).fromJson(reader, customScalarAdapters)
          4 -> version = b_2.i.fromJson(reader, customScalarAdapters)
          5 -> releaseYear = b_2.k.fromJson(reader, customScalarAdapters)
          6 -> taglineMessage = b_2.b(b_2.d(Tagline)).fromJson(reader, customScalarAdapters)
          7 -> developer = b_2.b(b_2.d(Developer)).fromJson(reader, customScalarAdapters)
          8 -> features = b_2.b(b_2.d(Features)).fromJson(reader, customScalarAdapters)
          9 -> horizontalArtworks = b_2.b(b_2.a(b_2.d(Artwork))).fromJson(reader, customScalarAdapters)
          10 -> verticalArtworks = b_2.b(b_2.a(b_2.d(VerticalArtwork))).fromJson(reader, customScalarAdapters)
          // Unlike the two artwork lists, the elements here are typed nullable
          // (List<SimilarGame?>), and the chain wraps SimilarGame in b_2.c(..., true) inside an
          // extra b_2.b layer; toJson repeats exactly this chain.
          11 -> similarGames = b_2.b(b_2.a(b_2.b(b_2.c(SimilarGame, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The arguments are positional, so their order must follow the CpuFrequencyMetrics
      // constructor parameters, not responseNames.
      return CpuFrequencyMetrics(
          contextualSynopsis,
          orientation,
          deviceCompatibility,
          supportedLanguages,
          version,
          releaseYear,
          taglineMessage,
          developer,
          features,
          horizontalArtworks,
          verticalArtworks,
          similarGames
      )
    }

    /**
     * No beginObject or endObject call appears here, so this method writes only name/value pairs
     * and not the surrounding braces. Because each value goes through the same chain fromJson uses
     * for that name, a value written here reads back into the same property.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics) {
      writer.name("contextualSynopsis")
      b_2.b(b_2.d(ContextualSynopsis)).toJson(writer, customScalarAdapters, value.contextualSynopsis)
      writer.name("orientation")
      b_2.i.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("deviceCompatibility")
      b_2.i.toJson(writer, customScalarAdapters, value.deviceCompatibility)
      writer.name("supportedLanguages")
      b_2.b(b_2.a(b_2.a)).toJson(writer, customScalarAdapters, value.supportedLanguages)
      writer.name("version")
      b_2.i.toJson(writer, customScalarAdapters, value.version)
      writer.name("releaseYear")
      b_2.k.toJson(writer, customScalarAdapters, value.releaseYear)
      writer.name("taglineMessage")
      b_2.b(b_2.d(Tagline)).toJson(writer, customScalarAdapters, value.taglineMessage)
      writer.name("developer")
      b_2.b(b_2.d(Developer)).toJson(writer, customScalarAdapters, value.developer)
      writer.name("features")
      b_2.b(b_2.d(Features)).toJson(writer, customScalarAdapters, value.features)
      writer.name("horizontalArtworks")
      b_2.b(b_2.a(b_2.d(Artwork))).toJson(writer, customScalarAdapters, value.horizontalArtworks)
      writer.name("verticalArtworks")
      b_2.b(b_2.a(b_2.d(VerticalArtwork))).toJson(writer, customScalarAdapters, value.verticalArtworks)
      writer.name("similarGames")
      b_2.b(b_2.a(b_2.b(b_2.c(SimilarGame, true))))
          .toJson(writer, customScalarAdapters, value.similarGames)
    }
  }

  /**
   * Maps a two-field object with text at index 0 and evidenceKey at index 1 to CompositeMetrics; a
   * field that never appears stays null.
   */
  object ContextualSynopsis : Adapter<CpuFrequencyMetrics.CompositeMetrics> {
    val responseNames: List<String> = listOf("text", "evidenceKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics.CompositeMetrics {
      var text: String? = null
      var evidenceKey: String? = null
      while (true) {
        when (reader.W(responseNames)) {
          0 -> text = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> evidenceKey = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.CompositeMetrics(text, evidenceKey)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics.CompositeMetrics) {
      writer.name("text")
      b_2.i.toJson(writer, customScalarAdapters, value.text)
      writer.name("evidenceKey")
      b_2.i.toJson(writer, customScalarAdapters, value.evidenceKey)
    }
  }

  object Tagline : Adapter<CpuFrequencyMetrics.TaglineMessage> {
    val responseNames: List<String> = listOf("tagline")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics.TaglineMessage {
      var tagline: String? = null
      // With a single name the loop runs only while the index is 0, so any other index ends
      // reading; a repeated tagline key overwrites the earlier value.
      while (reader.W(responseNames) == 0) {
        tagline = b_2.i.fromJson(reader, customScalarAdapters)
      }

      return CpuFrequencyMetrics.TaglineMessage(tagline)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics.TaglineMessage) {
      writer.name("tagline")
      b_2.i.toJson(writer, customScalarAdapters, value.tagline)
    }
  }

  /**
   * Uses the same single-field pattern as Tagline, with name at index 0 and null when it is
   * absent.
   */
  object Developer : Adapter<CpuFrequencyMetrics.Developer> {
    val responseNames: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics.Developer {
      var name: String? = null
      while (reader.W(responseNames) == 0) {
        name = b_2.i.fromJson(reader, customScalarAdapters)
      }

      return CpuFrequencyMetrics.Developer(name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics.Developer) {
      writer.name("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * The player counts go through b_2.k like releaseYear does, while requiresConnectivity and
   * hasControllerSupport are declared String? and go through b_2.i, so they are kept as strings
   * and not as booleans.
   */
  object Features : Adapter<CpuFrequencyMetrics.Features> {
    val responseNames: List<String> = listOf(
        "modes",
        "maximumPlayers",
        "minimumPlayers",
        "requiresConnectivity",
        "hasControllerSupport"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics.Features {
      var modes: List<String>? = null
      var maximumPlayers: Int? = null
      var minimumPlayers: Int? = null
      var requiresConnectivity: String? = null
      var hasControllerSupport: String? = null
      while (true) {
        when (reader.W(responseNames)) {
          0 -> modes = b_2.b(b_2.a(b_2.a)).fromJson(reader, customScalarAdapters)
          1 -> maximumPlayers = b_2.k.fromJson(reader, customScalarAdapters)
          2 -> minimumPlayers = b_2.k.fromJson(reader, customScalarAdapters)
          3 -> requiresConnectivity = b_2.i.fromJson(reader, customScalarAdapters)
          4 -> hasControllerSupport = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The arguments are positional in the order modes, maximumPlayers, minimumPlayers,
      // requiresConnectivity, hasControllerSupport, which matches the indexes 0 to 4.
      return CpuFrequencyMetrics.Features(modes, maximumPlayers, minimumPlayers, requiresConnectivity, hasControllerSupport)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics.Features) {
      writer.name("modes")
      b_2.b(b_2.a(b_2.a)).toJson(writer, customScalarAdapters, value.modes)
      writer.name("maximumPlayers")
      b_2.k.toJson(writer, customScalarAdapters, value.maximumPlayers)
      writer.name("minimumPlayers")
      b_2.k.toJson(writer, customScalarAdapters, value.minimumPlayers)
      writer.name("requiresConnectivity")
      b_2.i.toJson(writer, customScalarAdapters, value.requiresConnectivity)
      writer.name("hasControllerSupport")
      b_2.i.toJson(writer, customScalarAdapters, value.hasControllerSupport)
    }
  }

  /**
   * Reads key and url into HorizontalArtwork. VerticalArtwork below has the same names and logic
   * but a different target type, so keep the two in step when the artwork shape changes.
   */
  object Artwork : Adapter<CpuFrequencyMetrics.HorizontalArtwork> {
    val responseNames: List<String> = listOf("key", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics.HorizontalArtwork {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.W(responseNames)) {
          0 -> key = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> url = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.HorizontalArtwork(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics.HorizontalArtwork) {
      writer.name("key")
      b_2.i.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      b_2.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object VerticalArtwork : Adapter<CpuFrequencyMetrics.VerticalArtwork> {
    val responseNames: List<String> = listOf("key", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics.VerticalArtwork {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.W(responseNames)) {
          0 -> key = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> url = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CpuFrequencyMetrics.VerticalArtwork(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics.VerticalArtwork) {
      writer.name("key")
      b_2.i.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      b_2.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object SimilarGame : Adapter<CpuFrequencyMetrics.SimilarGame> {
    val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CpuFrequencyMetrics.SimilarGame {
      var typename: String? = null
      // __typename goes through b_2.a, where the other string fields use b_2.i. When it never
      // appears, the constructor call below receives c_2.a(reader, "__typename") instead of a
      // null.
      while (reader.W(responseNames) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }

      // Both fragments are read from the same object, so the reader is rewound before each one
      reader.c()
      val cpuFrequencyMetricsCollector = CpuFrequencyMetricsCollectorAdapter.Root.fromJson(reader, customScalarAdapters)
      reader.c()
      val systemMetricsCollector = SystemMetrics.SystemMetricsCollectorAdapter.fromJson(reader, customScalarAdapters)
      return CpuFrequencyMetrics.SimilarGame(
          typename ?: c_2.a(reader, "__typename"),
          cpuFrequencyMetricsCollector,
          systemMetricsCollector
      )
    }

    /**
     * Writes __typename and then lets each fragment adapter write into the same object, in the
     * same order as fromJson reads them. No writer.name precedes the fragments, so their fields
     * sit flat beside __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: CpuFrequencyMetrics.SimilarGame) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      CpuFrequencyMetricsCollectorAdapter.Root.toJson(writer, customScalarAdapters, value.cpuFrequencyMetricsCollector)
      SystemMetrics.SystemMetricsCollectorAdapter.toJson(writer, customScalarAdapters, value.systemMetricsCollector)
    }
  }
}
