/*
 * Supplies the blocked players screen with two composable slots: a centred subtitle header drawn
 * in a BoxWithConstraintsScope and a centred empty-list message drawn in a BoxScope. Each slot is
 * held in a private lambda val that forwards its receiver scope to a private composable. The
 * public accessors return those vals, so callers never build new lambdas.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Composable lambdas shared by the blocked players screen.
 */
public object BlockedPlayersComposables {
    /**
     * Both lambdas are vals of an object, so headerContent and emptyContent give every caller the
     * same instance.
     */
    private val headerLambda: @Composable BoxWithConstraintsScope.() -> Unit = { header(this) }

    /**
     * Passes the caller's modifier through, so placement set by the caller is kept and only
     * alignment, padding, width and the test tag are added.
     */
    private val emptyLambda: @Composable BoxScope.(Modifier) -> Unit = { modifier -> emptyMessage(this, modifier) }

    @Composable
    private fun header(scope: BoxWithConstraintsScope) {
        // align is an extension that exists only inside the box scope, so it is reached through
        // with(scope); the rest of the chain uses ordinary modifiers.
        val modifier = with(scope) { Modifier.padding(vertical = 10.dp).align(Alignment.Center) }
            .wrapContentHeight()
            .fillMaxWidth()
            .withTestTag("test_tag_blocked_players_screen")
        HawkinsText(
            stringResource(R.string.social_blocked_list_subtitle),
            modifier,
            color = Token.Palette.Subtle,
            style = Token.Style.Subtitle,
            textAlign = TextAlign.Center,
        )
        // Emits a 12dp-high spacer after the subtitle, as a sibling in the same box.
        Spacer(Modifier.height(12.dp))
    }

    @Composable
    private fun emptyMessage(scope: BoxScope, modifier: Modifier) {
        // The caller's modifier is extended rather than replaced: it is centred in the box, padded
        // 12dp on every side, stretched to full width and tagged for tests.
        val modifier1 = with(scope) { modifier.align(Alignment.Center) }
            .padding(12.dp)
            .fillMaxWidth()
            .withTestTag("test_tag_empty_blocked_players")
        HawkinsText(
            stringResource(R.string.social_blocked_list_empty_message),
            modifier1,
            style = Token.Style.Message,
            textAlign = TextAlign.Center,
        )
    }

    fun headerContent(): @Composable BoxWithConstraintsScope.() -> Unit {
        return headerLambda
    }

    fun emptyContent(): @Composable BoxScope.(Modifier) -> Unit {
        return emptyLambda
    }
}
