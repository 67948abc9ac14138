/*
 * Holds a game's details, its summary and its content types, along with adapters for three of
 * them. Each adapter reads in two steps: readFields drains the opened object into a map of plain
 * JSON values, and then each field is cast out of that map into the data classes. Nested objects
 * arrive as maps and arrays as lists. Writing goes the other way, rebuilding the same map shape
 * with mapOf and handing it to writeFields, so the names and nesting written are the ones fromJson
 * expects back.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.m_2

/** A game's details (read by [CpuFrequencyMetricsAdapter.Root]). */
data class CpuFrequencyMetrics(
    val contextualSynopsis: CompositeMetrics?,
    val orientation: String?,
    val deviceCompatibility: String?,
    val supportedLanguages: List<String>?,
    val version: String?,
    val releaseYear: Int?,
    val taglineMessage: TaglineMessage?,
    val developer: Developer?,
    val features: Features?,
    val horizontalArtworks: List<HorizontalArtwork>?,
    val verticalArtworks: List<VerticalArtwork>?,
    val similarGames: List<SimilarGame?>?,
) : m_2 {
    /** The synopsis. */
    data class CompositeMetrics(val text: String?, val evidenceKey: String?)

    data class TaglineMessage(val tagline: String?)

    data class Developer(val name: String?)

    data class Features(
        val modes: List<String>?,
        val maximumPlayers: Int?,
        val minimumPlayers: Int?,
        val requiresConnectivity: String?,
        val hasControllerSupport: String?,
    )

    data class HorizontalArtwork(val key: String?, val url: String?)

    data class VerticalArtwork(val key: String?, val url: String?)

    /**
     * Unlike the other nested types, a similar game needs its type name and both fragments to be
     * non-null.
     */
    data class SimilarGame(
        val typename: String,
        val cpuFrequencyMetricsCollector: CpuFrequencyMetricsCollector,
        val systemMetricsCollector: SystemMetricsCollector,
    )
}

/** A game's summary: its ids, title, genre, package and the shared metadata of its links. */
data class CpuFrequencyMetricsCollector(
    val gameId: Int,
    val unifiedEntityId: String?,
    val title: String,
    val genre: String?,
    val packageName: String?,
    val sharedMetadataUuid: String?,
) : m_2

object CpuFrequencyMetricsCollectorAdapter {
    object Root : Adapter<CpuFrequencyMetricsCollector> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector {
            // Required fields are cast to non-null types, so a missing or null gameId or title
            // throws, as does a value of another JSON type. The other four come back null when
            // absent.
            val fields = readFields(reader)
            // gameId goes through Number because the plain reader may return any Number subtype
            // for a JSON number. toInt then truncates, so 7.9 becomes 7.
            return CpuFrequencyMetricsCollector(
                (fields["gameId"] as Number).toInt(),
                fields["unifiedEntityId"] as String?,
                fields["title"] as String,
                fields["genre"] as String?,
                fields["packageName"] as String?,
                fields["sharedMetadataUuid"] as String?,
            )
        }

        /**
         * All six names are written, with null ones written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector) =
            writeFields(
                writer,
                mapOf(
                    "gameId" to value.gameId,
                    "unifiedEntityId" to value.unifiedEntityId,
                    "title" to value.title,
                    "genre" to value.genre,
                    "packageName" to value.packageName,
                    "sharedMetadataUuid" to value.sharedMetadataUuid,
                ),
            )
    }
}

/** The game's hero images and promotional video ([SystemMetricsLogger]). */
object SystemMetricsLoggerAdapter : Adapter<SystemMetricsLogger> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLogger {
        val fields = readFields(reader)
        // video is looked up inside promoVideo, so it is null both when promoVideo is absent and
        // when promoVideo has no video.
        val video = (fields["promoVideo"] as Map<*, *>?)?.get("video") as Map<*, *>?
        val hero = fields["heroImageAsset"] as Map<*, *>?
        val landscape = fields["landscapeHeroImageAsset"] as Map<*, *>?
        return SystemMetricsLogger(
            (fields["gameId"] as Number).toInt(),
            (fields["promoVideo"] as Map<*, *>?)?.let {
                // A present promoVideo always gives a PromoVideo: {"promoVideo":{}} yields
                // PromoVideo(null), while a missing or null promoVideo yields none at all. Once
                // video is present, its __typename and videoId are required.
                SystemMetricsLogger.PromoVideo(video?.let { SystemMetricsLogger.Video(it["__typename"] as String, (it["videoId"] as Number).toInt()) })
            },
            hero?.let { SystemMetricsLogger.HeroImageAsset(it["url"] as String?, it["key"] as String?) },
            landscape?.let { SystemMetricsLogger.LandscapeHeroImageAsset(it["url"] as String?, it["key"] as String?) },
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLogger) =
        writeFields(
            writer,
            mapOf(
                "gameId" to value.gameId,
                "promoVideo" to value.promoVideo?.let {
                    // A PromoVideo without a video is written as {"video":null}. fromJson reads
                    // that back as PromoVideo(null), so the distinction survives a round trip.
                    mapOf("video" to it.video?.let { video -> mapOf("__typename" to video.__typename, "videoId" to video.videoId) })
                },
                "heroImageAsset" to value.heroImageAsset?.let { mapOf("url" to it.url, "key" to it.key) },
                "landscapeHeroImageAsset" to value.landscapeHeroImageAsset?.let { mapOf("url" to it.url, "key" to it.key) },
            ),
        )
}

/** The game's content advisory: the rating board's certification and its reasons ([GameContentAdvisory]). */
object GameContentAdvisoryAdapter : Adapter<GameContentAdvisory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory {
        // as binds tighter than ?:, so a missing or null contentAdvisory returns
        // GameContentAdvisory(null) at once, while a non-object value throws.
        val advisory = readFields(reader)["contentAdvisory"] as Map<*, *>? ?: return GameContentAdvisory(null)
        // Every advisory field is optional here. The numeric ones go through Number?, so an absent
        // value stays null instead of throwing.
        return GameContentAdvisory(
            GameContentAdvisory.ContentAdvisory(
                advisory["certificationValue"] as String?,
                (advisory["certificationRatingId"] as Number?)?.toInt(),
                (advisory["boardId"] as Number?)?.toInt(),
                advisory["boardName"] as String?,
                advisory["i18nRating"] as String?,
                (advisory["maturityLevel"] as Number?)?.toInt(),
                (advisory["reasons"] as List<*>?)?.map {
                    // An absent or null reasons field stays null and an empty array gives an empty
                    // list. Each element, however, must be an object, and a null element throws.
                    val reason = it as Map<*, *>
                    GameContentAdvisory.Reason((reason["iconId"] as Number?)?.toInt(), reason["text"] as String?)
                },
                advisory["maturityDescription"] as String?,
                advisory["shortDescription"] as String?,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) =
        writeFields(
            writer,
            mapOf(
                "contentAdvisory" to value.contentAdvisory?.let {
                    // Mirrors fromJson's layout, so a null contentAdvisory is written as JSON null
                    // and reads back as GameContentAdvisory(null).
                    mapOf(
                        "certificationValue" to it.certificationValue,
                        "certificationRatingId" to it.certificationRatingId,
                        "boardId" to it.boardId,
                        "boardName" to it.boardName,
                        "i18nRating" to it.i18nRating,
                        "maturityLevel" to it.maturityLevel,
                        "reasons" to it.reasons?.map { reason -> mapOf("iconId" to reason.iconId, "text" to reason.text) },
                        "maturityDescription" to it.maturityDescription,
                        "shortDescription" to it.shortDescription,
                    )
                },
            ),
        )
}
