/*
 * Shows a game's details page from the loading state of its data: a full-screen box with the
 * background colour holds a centred spinner, a centred error text or, once the data is loaded, a
 * scrolling column of the page's sections. GdpScreen picks the state and, on success, hands the
 * loaded GameDetails and whether it is playable to GameDetailsPage. GameDetailsPage lays out the
 * billboard, actions, synopsis, modes, media, more details and similar games in that order. Clicks
 * go back out through the callbacks, each given the game or similar game it concerns.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetails
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R

/** The game details page: a spinner while it loads, the error when it failed, else the game. */
@Composable
fun GdpScreen(
    details: Async<GameDetails>,
    isPlayable: (GameDetails) -> Boolean,
    onPlayOrDownload: (GameDetails) -> Unit,
    onShare: (GameDetails) -> Unit,
    onSimilarGameClick: (SimilarGame) -> Unit,
) {
    Box(Modifier.fillMaxSize().background(resolveColor(Token.Color.Background))) {
        // Async.Fail shows a fixed error title, not the error itself, and every other state,
        // Loading included, falls to the spinner. isPlayable is called again on each recomposition
        // of the success branch.
        when (details) {
            is Async.Success -> GameDetailsPage(details(), isPlayable(details()), onPlayOrDownload, onShare, onSimilarGameClick)
            is Async.Fail -> HawkinsText(
                text = stringResource(R.string.g2g_discovery_loading_error_title),
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                style = Token.Typography.Body,
            )
            else -> HawkinsSpinner(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun GameDetailsPage(
    game: GameDetails,
    isPlayable: Boolean,
    onPlayOrDownload: (GameDetails) -> Unit,
    onShare: (GameDetails) -> Unit,
    onSimilarGameClick: (SimilarGame) -> Unit,
) {
    // Only the column scrolls, so the whole page, billboard included, scrolls as one piece.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Missing artwork urls become empty strings, and the advisory shows only when a rating
        // exists, even if the reasons text is null.
        GameMotionBillboardPortrait(
            url = game.backgroundUrl.orEmpty(),
            keyart = game.keyArtUrl.orEmpty(),
            basicText = game.title,
            advisoryPreText = game.genre,
            advisoryTextEntry = game.advisory.i18nAdvisories,
            shouldShowAdvisory = game.advisory.i18nRating != null,
            contentAdvisory = game.advisory,
            maturityLabel = game.advisory.i18nRating,
            // The SDK keeps no list of games, so the add button does nothing.
            listButton = {},
        )
        CallToActions(isPlayable, { onPlayOrDownload(game) }, { onShare(game) })
        // The synopsis section is left out when there is none, and when shown it gets an empty
        // title.
        game.synopsis?.let { Synopsis(title = "", body = it) }
        Modes(game.moreDetails.modes)
        MediaCarousel(game.mediaUrls)
        MoreGameDetails(game.moreDetails)
        // The related games row is left out when the list is empty.
        if (game.similarGames.isNotEmpty()) {
            RelatedGamesRow(game.similarGames, onSimilarGameClick)
        }
    }
}
