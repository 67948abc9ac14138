/*
 * Builds the games query for the details page of one game. serializeVariables writes the single
 * gameId, and the document places it in a one-element ids list. GamesAdapter, exposed as an
 * apollo3 adapter, reads the answer into Data. Each Game keeps __typename and unifiedEntityId, and
 * its Fragments carries six non-null fragment models built from that same game object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger

/**
 * A game's details page (root field games): the game's summary, details, hero images, content
 * advisory, link and artwork, and its similar games.
 */
class PinotGameDetailPageQuery(val gameId: Int) : Query<PinotGameDetailPageQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This is the only variable. The document passes it as ids: [$gameId], so there is no list
        // to build on this side.
        writer.name("gameId").value(gameId)
    }

    override fun adapter(): Adapter<Data> = PinotGameDetailPageQuery_ResponseAdapter.GamesAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Both the list and each game in it are nullable, so callers must handle a missing list and
     * null entries.
     */
    data class Data(val games: List<Game?>?) : Query.Data

    data class Game(val __typename: String, val unifiedEntityId: String, val fragments: Fragments)

    /**
     * Every fragment field is non-null, so the adapter must build all six from each game it reads.
     * The field names are whatever the adapter assigns them.
     */
    data class Fragments(
        val __typename: String,
        val metrics: CpuFrequencyMetrics,
        val collector: CpuFrequencyMetricsCollector,
        val logger: SystemMetricsLogger,
        val metric: GameContentAdvisory,
        val into: SubGameInfo,
        val systemMetricsCollector: SystemMetricsCollector,
    )

    companion object {
        const val OPERATION_ID: String = "games"

        const val OPERATION_NAME: String = "PinotGameDetailPage"

        /**
         * SUMMARY is spliced in twice, into the game's own selection and into similarGames. A
         * field added here, such as releaseYear, would therefore be requested for both the game
         * and every similar game.
         */
        private const val SUMMARY: String = "gameId unifiedEntityId title genre packageName sharedMetadataUuid artwork { key url }"

        /**
         * The selection covers the summary, details, hero images, the contentAdvisory block and
         * subGame's link. Its fields must match what the six fragment models read.
         */
        const val OPERATION_DOCUMENT: String =
            "query PinotGameDetailPage(\$gameId: Int!) { games(ids: [\$gameId]) { __typename unifiedEntityId $SUMMARY " +
                "contextualSynopsis { text evidenceKey } orientation deviceCompatibility supportedLanguages version " +
                "releaseYear taglineMessage { tagline } developer { name } " +
                "features { modes maximumPlayers minimumPlayers requiresConnectivity hasControllerSupport } " +
                "horizontalArtworks { key url } verticalArtworks { key url } " +
                "similarGames { __typename $SUMMARY } " +
                "promoVideo { video { __typename videoId } } heroImageAsset { url key } landscapeHeroImageAsset { url key } " +
                "contentAdvisory { certificationValue certificationRatingId boardId boardName i18nRating maturityLevel " +
                "reasons { iconId text } maturityDescription shortDescription } " +
                "subGame { universalLinkUri displaySubtitle } } }"
    }
}
