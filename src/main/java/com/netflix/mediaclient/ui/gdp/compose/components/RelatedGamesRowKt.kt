/*
 * Renders a heading followed by a horizontally scrolling row that holds one game card per
 * SimilarGame, in list order. Each card's click calls onSimilarGameClick with that card's game, so
 * the caller handles what happens next. An empty list still shows the heading and the top spacer,
 * above an empty row.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.ui.GameCard
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token as HawkinsTokens
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R

@Composable
fun RelatedGamesRow(
    games: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own padding adds to the fixed 12 dp horizontal
    // padding.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        HawkinsText(
            text = stringResource(id = R.string.game_sims_header),
            modifier = Modifier.padding(bottom = 8.dp),
            style = HawkinsTokens.Typography.Heading,
        )
        // The remembered scroll state keeps the row's offset across recompositions. Because the
        // padding is chained after horizontalScroll, the 8 dp bottom padding belongs to the
        // scrolled content. Cards are 6 dp apart.
        Row(
            modifier =
            Modifier.horizontalScroll(state = rememberScrollState()).padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each card gets its own click lambda that captures its game, so a tap reports the
            // game on that card and not the last one in the list. Title, artwork URL and genre are
            // passed straight from the SimilarGame.
            games.forEach { game ->
                GameCard(
                    game.title,
                    null,
                    game.artworkUrl,
                    game.genre,
                    { onSimilarGameClick(game) },
                )
            }
        }
    }
}
