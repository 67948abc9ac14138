/*
 * Loads one game's details page and turns the server's answer into the UI's GameDetails.
 * GdpViewModel starts the query as soon as it is created, in its own scope. It publishes Loading,
 * then either Success with the mapped details or Fail with the error, through a StateFlow.
 * gameDetails does the mapping: it builds one ContentAdvisory from the rating and uses it in both
 * the page and its more-details section, picks artwork with fallbacks, and turns absent values
 * into empty strings, empty lists or null. Factory carries the gameId to the view model's
 * constructor.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.controller.DiscoveryUiController
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The more-details section of a game's page: its rating, modes, players, languages and the rest. */
data class MoreGameDetailsData(
    val genre: String?,
    val certification: String?,
    val advisory: ContentAdvisory,
    val certificationDescriptions: List<String>?,
    val certificationContentDescription: String?,
    val certificationDescription: String?,
    val modes: List<String>?,
    val maxNumberOfPlayers: Int?,
    val minNumberOfPlayers: Int?,
    val connectivityRequirements: String?,
    val compatibilityRequirements: String?,
    val allLanguages: List<String>?,
    val controllerSupport: Boolean?,
    val developer: String?,
    val version: String?,
    val releaseYear: Int?,
)

/** A game's details page as the server gives it. */
data class GameDetails(
    val gameId: Int,
    val title: String,
    val genre: String?,
    val synopsis: String?,
    val keyArtUrl: String?,
    val backgroundUrl: String?,
    val packageName: String?,
    val shareUrl: String?,
    val advisory: ContentAdvisory,
    val moreDetails: MoreGameDetailsData,
    val mediaUrls: List<String>,
    val similarGames: List<SimilarGame>,
)

/** Loads a game's details page (the games query) through the game features' user agent. */
class GdpViewModel(private val gameId: Int) : ViewModel() {
    /**
     * Starts as Loading, so a screen that collects before the query ends shows its spinner.
     */
    private val detailsFlow = MutableStateFlow<Async<GameDetails>>(Async.Loading())
    val details: StateFlow<Async<GameDetails>> = detailsFlow.asStateFlow()

    init {
        // Any exception thrown inside runCatching, such as from checkNotNull or error(), ends as
        // Fail. The state is set once and is never reloaded.
        viewModelScope.launch {
            detailsFlow.value = runCatching {
                val userAgent = checkNotNull(DiscoveryUiController.userAgent) { "The game features have not started" }
                val game = userAgent.graphQlRepository.query(PinotGameDetailPageQuery(gameId)).dataAssertNoErrors
                    .games?.firstOrNull() ?: error("No game $gameId")
                gameDetails(game.fragments)
            }.fold({ Async.Success(it) }, { Async.Fail(it) })
        }
    }

    /**
     * It returns a GdpViewModel whatever modelClass asks for, and the cast is unchecked.
     */
    class Factory(private val gameId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GdpViewModel(gameId) as T
    }
}

private fun gameDetails(game: PinotGameDetailPageQuery.Fragments): GameDetails {
    val details = game.metrics
    val rating = game.metric.contentAdvisory
    // Reasons without text are dropped here, but the icons below map every reason, keeping a null
    // text and using an empty id when iconId is null.
    val reasons = rating?.reasons.orEmpty().mapNotNull { it.text }
    // i18nAdvisories joins the reason texts, e.g. ["Violence", "Fear"] gives "Violence, Fear", and
    // is null when no reason has text. The board name matches AdvisoryBoard ignoring case, with
    // hyphens read as underscores, so "grac-18" gives GRAC_18 and an unknown name gives null.
    // Fields with no source in the query are null or zero.
    val advisory = ContentAdvisory(
        i18nRating = rating?.i18nRating,
        i18nAdvisories = reasons.joinToString(", ").ifEmpty { null },
        broadcastReleaseDate = null,
        broadcastDistributorName = null,
        icons = rating?.reasons?.map { ContentAdvisoryIcon(it.iconId?.toString().orEmpty(), it.text) },
        certSystemConfirmationId = null,
        advisoryBoard = AdvisoryBoard.fromName(rating?.boardName),
        ratingLevel = rating?.maturityLevel?.toString(),
        ratingValue = rating?.certificationValue,
        ratingId = rating?.certificationRatingId?.toString(),
        ratingDescription = rating?.maturityDescription,
        ratingShortDescription = rating?.shortDescription,
        type = null,
        duration = 0f,
        delay = 0f,
        message = null,
        secondaryMessage = null,
    )
    val features = details.features
    // Key art falls back from the hero image to the artwork, and the background falls back from
    // the landscape hero to the hero. controllerSupport takes only the exact strings "true" or
    // "false", and any other text, such as "True", gives null. Null similar-game entries and
    // artworks without a url are dropped.
    return GameDetails(
        gameId = game.collector.gameId,
        title = game.collector.title,
        genre = game.collector.genre,
        synopsis = details.contextualSynopsis?.text,
        keyArtUrl = game.logger.heroImageAsset?.url ?: game.systemMetricsCollector.artwork?.url,
        backgroundUrl = game.logger.landscapeHeroImageAsset?.url ?: game.logger.heroImageAsset?.url,
        packageName = game.collector.packageName,
        shareUrl = game.into.subGame?.universalLinkUri,
        advisory = advisory,
        moreDetails = MoreGameDetailsData(
            genre = game.collector.genre,
            certification = rating?.certificationValue,
            advisory = advisory,
            certificationDescriptions = reasons.ifEmpty { null },
            certificationContentDescription = null,
            certificationDescription = rating?.i18nRating,
            modes = features?.modes,
            maxNumberOfPlayers = features?.maximumPlayers,
            minNumberOfPlayers = features?.minimumPlayers,
            connectivityRequirements = features?.requiresConnectivity,
            compatibilityRequirements = details.deviceCompatibility,
            allLanguages = details.supportedLanguages,
            controllerSupport = features?.hasControllerSupport?.toBooleanStrictOrNull(),
            developer = details.developer?.name,
            version = details.version,
            releaseYear = details.releaseYear,
        ),
        mediaUrls = details.horizontalArtworks.orEmpty().mapNotNull { it.url },
        similarGames = details.similarGames.orEmpty().filterNotNull().map {
            // A similar game's missing genre, artwork url and entity id become empty strings.
            SimilarGame(
                it.cpuFrequencyMetricsCollector.gameId,
                it.cpuFrequencyMetricsCollector.title,
                it.cpuFrequencyMetricsCollector.genre.orEmpty(),
                it.systemMetricsCollector.artwork?.url.orEmpty(),
                it.cpuFrequencyMetricsCollector.unifiedEntityId.orEmpty(),
                it.cpuFrequencyMetricsCollector.sharedMetadataUuid,
            )
        },
    )
}
