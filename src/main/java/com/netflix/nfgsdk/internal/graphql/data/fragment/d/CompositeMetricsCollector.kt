/*
 * Builds the detail-page selection tree once, when the object initialises. Small section lists are
 * attached as child selections of entries in the top-level sections list, and diff returns that
 * top-level list. Every section must be declared above sections, because Kotlin runs object
 * property initialisers in declaration order. A section declared later would still be null when
 * sections is built. Similar games reuse selection lists from StatefulSystemMetricsCollector and
 * getSnapshot through two fragment selections on Game.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Logger
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionKtWhenMappings
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.type.existExclusiveSession
import com.netflix.nfgsdk.internal.graphql.data.type.handleExclusiveSession
import com.netflix.nfgsdk.internal.graphql.data.type.resetState
import com.netflix.nfgsdk.internal.graphql.data.type.shouldSample
import n2.FragmentSelection

// Compiled selection set of a game's detail page: synopsis, metadata, artworks and similar games.
object CompositeMetricsCollector {
    /**
     * Child selection of contextualSynopsis. Neither field is wrapped with notNull, so either may
     * be null.
     */
    private val textSection = listOf<CompiledSelection>(
        CompiledField.Builder("text", cancelSession.diff.getMetric()).build(),
        CompiledField.Builder("evidenceKey", cancelSession.diff.getMetric()).build()
    )

    private val taglineSection = listOf<CompiledSelection>(
        CompiledField.Builder("tagline", cancelSession.diff.getMetric()).build()
    )

    private val nameSection = listOf<CompiledSelection>(
        CompiledField.Builder("name", cancelSession.diff.getMetric()).build()
    )

    /**
     * Child selection of features. Because notNull is applied before list, the elements of modes
     * are non-null, but the modes list itself may be null.
     */
    private val modesSection = listOf<CompiledSelection>(
        CompiledField.Builder("modes", cancelSession.diff.getMetric().notNull().list()).build(),
        CompiledField.Builder("maximumPlayers", resetState.getMetric.putMetric()).build(),
        CompiledField.Builder("minimumPlayers", resetState.getMetric.putMetric()).build(),
        CompiledField.Builder("requiresConnectivity", cancelSession.diff.getMetric()).build(),
        CompiledField.Builder("hasControllerSupport", cancelSession.diff.getMetric()).build()
    )

    /**
     * keySection and keyUrlSection select the same key and url fields. Horizontal artworks use
     * keySection and vertical artworks use keyUrlSection.
     */
    private val keySection = listOf<CompiledSelection>(
        CompiledField.Builder("key", cancelSession.diff.getMetric()).build(),
        CompiledField.Builder("url", cancelSession.diff.getMetric()).build()
    )

    private val keyUrlSection = listOf<CompiledSelection>(
        CompiledField.Builder("key", cancelSession.diff.getMetric()).build(),
        CompiledField.Builder("url", cancelSession.diff.getMetric()).build()
    )

    /**
     * Child selection of similarGames. __typename is non-null so each item's concrete type can be
     * matched against the two Game fragments, which merge in the selections from
     * StatefulSystemMetricsCollector.set() and getSnapshot.getMetric().
     */
    private val similarGamesSection = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", cancelSession.diff.getMetric().notNull()).build(),
        FragmentSelection.Builder("Game", listOf("Game")).selections(StatefulSystemMetricsCollector.set()).build(),
        FragmentSelection.Builder("Game", listOf("Game")).selections(getSnapshot.getMetric()).build()
    )

    /**
     * Argument values are fixed map literals, so every use sends the same values. Both
     * contextualSynopsis and taglineMessage pass ODP as their context. Horizontal artworks request
     * width 450 and vertical artworks width 608, each with WEBP plus JPG and CLOSEST matching. The
     * two artworks fields differ only by alias and arguments, and the aliases keep them under
     * separate response keys.
     */
    private val sections = listOf<CompiledSelection>(
        CompiledField.Builder("contextualSynopsis", Logger.set.putMetric())
            .arguments(listOf(CompiledArgument.Builder(shouldSample.diff.diff()).value(mapOf("textEvidenceUiContext" to "ODP")).build()))
            .selections(textSection).build(),
        CompiledField.Builder("orientation", dumpExlusiveSessions.putMetric.diff()).build(),
        CompiledField.Builder("deviceCompatibility", cancelSession.diff.getMetric()).build(),
        CompiledField.Builder("supportedLanguages", cancelSession.diff.getMetric().notNull().list()).build(),
        CompiledField.Builder("version", cancelSession.diff.getMetric()).build(),
        CompiledField.Builder("releaseYear", resetState.getMetric.putMetric()).build(),
        CompiledField.Builder("taglineMessage", SocialActionKtWhenMappings.CompositeMetrics.putMetric())
            .arguments(listOf(CompiledArgument.Builder(shouldSample.diff.set()).value(mapOf("typedUiContext" to "ODP")).build()))
            .selections(taglineSection).build(),
        CompiledField.Builder("developer", existExclusiveSession.getMetric.set()).selections(nameSection).build(),
        CompiledField.Builder("features", handleExclusiveSession.CompositeMetrics.getMetric()).selections(modesSection).build(),
        CompiledField.Builder(
            "artworks", LoggerState.CompositeMetrics.diff().notNull().list()
        ).alias("horizontalArtworks")
            .arguments(
                listOf(
                    CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.fragment.d.CompositeMetrics())
                        .value(mapOf("artworkType" to "GAME_ART_HORIZONTAL", "format" to "WEBP", "formats" to listOf("WEBP", "JPG"), "dimension" to mapOf("width" to 450, "matchStrategy" to "CLOSEST", "scaleStrategy" to "DEFAULT")))
                        .build()
                )
            )
            .selections(keySection).build(),
        CompiledField.Builder("artworks", LoggerState.CompositeMetrics.diff().notNull().list()).alias("verticalArtworks")
            .arguments(listOf(CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.fragment.d.CompositeMetrics()).value(mapOf("artworkType" to "GAME_ART_VERTICAL", "format" to "WEBP", "formats" to listOf("WEBP", "JPG"), "dimension" to mapOf("width" to 608, "matchStrategy" to "CLOSEST", "scaleStrategy" to "DEFAULT"))).build()))
            .selections(keyUrlSection).build(),
        CompiledField.Builder("similarGames", shouldSample.diff.equals().list()).selections(similarGamesSection).build()
    )

    /**
     * Returns the shared top-level list built at initialisation rather than a copy.
     */
    @JvmStatic
    @JvmName("diff")
    fun diff(): List<CompiledSelection> = sections
}
