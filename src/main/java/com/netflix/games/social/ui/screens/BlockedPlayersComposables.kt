package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.ScreenState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.text.TextComponent
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import composables.ComposableLambdas
import immutable.ImmutableCollections
import immutable.ItemList
import resources.StringResources
import spacer.Spacers
import unit.Dimensions

/**
 * Composable lambdas shared by the blocked players screen.
 */
public object BlockedPlayersComposables {
    /**
     * Both lambdas are vals of an object, so headerContent and emptyContent give every caller the
     * same instance. Each is registered under its own fixed integer key, and the keys must stay
     * distinct.
     */
    private val headerLambda: (BoxWithConstraintsScope, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(1871749985, false,
            { scope: BoxWithConstraintsScope, composer: Composer, i: Int -> header(scope, composer, i) })

    private val emptyLambda: (BoxScope, Modifier, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(-574831169, false,
            { scope: BoxScope, modifier: Modifier, composer: Composer, i: Int -> emptyMessage(scope, modifier, composer, i) })

    private val previewLambda: (Theme, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(-486346084, false,
            { theme: Theme, composer: Composer, i: Int -> preview(theme, composer, i) })

    private val previewOtherLambda: (Theme, Composer, Int) -> Unit = ComposableLambdas.lambdaInstance(-1944375699, false,
            { theme: Theme, composer: Composer, i: Int -> previewOther(theme, composer, i) })

    /**
     * Draws the blocked-list subtitle in the subtle palette, then a 12dp spacer, inside the
     * caller's BoxWithConstraints scope.
     */
    private fun header(scope: BoxWithConstraintsScope, composer: Composer, i: Int): Unit {
        // Skipped when the scope is unchanged and the composer is skipping
        if (((if ((i and 0xe) == 0) i or (if (composer.S(scope)) 4 else 2) else i) and 0x5b) == 18 && composer.u()) {
            composer.D()
        } else {
            val companion: Modifier.Companion = Modifier.Companion
            // UI tests find this node by its tag string, so renaming the tag breaks them.
            val modifier = TestTags.testTag(k_2.h(k_2.x(scope.align(h_2.k(companion, 0.0f, Dimensions.dp(10f), 1, null),
                    Alignment.Companion.e()), null, false, 3, null), 0.0f, 1, null), "test_tag_blocked_players_screen")
            val s = StringResources.stringResource(R.string.social_blocked_list_subtitle, composer, 0)
            val subtitleStyle = Token.Style.Subtitle
            val textAlign = TextAlign.Companion.a()
            TextComponent.text(s, modifier, Token.Palette.Subtle, null, subtitleStyle, 0L, null, TextAlign.h(textAlign), 0L, 0,
                    false, 0, 3, null, composer, 24960, 384, 12136)
            Spacers.spacer(k_2.p(companion, Dimensions.dp(12f)), composer, 6)
        }
        return Unit
    }

    private fun emptyMessage(scope: BoxScope, modifier: Modifier, composer: Composer, i: Int): Unit {
        val i1: Int
        // Bits 0xe carry the scope's changed state. When they are zero the state is unknown, and 4
        // or 2 is filled in from the composer check.
        if ((i and 0xe) == 0) {
            i1 = i or (if (composer.S(scope)) 4 else 2)
        } else {
            i1 = i
        }
        // Bits 0x70 do the same for modifier with 32 or 16. Skipping needs 146 after masking with
        // 0x2db. For example, i = 0x80 with both checks giving the low values yields 0x80 | 2 | 16
        // = 146.
        if (((if ((i and 0x70) == 0) i1 or (if (composer.S(modifier)) 32 else 16) else i1) and 0x2db) == 146 && composer.u()) {
            composer.D()
        } else {
            // The empty-list text is tagged separately from the header, so tests can tell the two
            // states apart.
            val modifier1 = TestTags.testTag(k_2.h(h_2.i(scope.align(modifier, Alignment.Companion.e()), Dimensions.dp(12f)),
                    0.0f, 1, null), "test_tag_empty_blocked_players")
            val textAlign = TextAlign.Companion.a()
            TextComponent.text(StringResources.stringResource(R.string.social_blocked_list_empty_message, composer, 0),
                    modifier1, null, null, Token.Style.Message, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 2, null,
                    composer, 24576, 384, 12140)
        }
        return Unit
    }

    /**
     * Previews the content with the sample players and no error. Both screen pairs hold
     * AppView.UNKNOWN with ScreenState.Idle. previewOther differs only by using
     * sampleOtherPlayers.
     */
    private fun preview(theme: Theme, composer: Composer, i: Int): Unit {
        // Only bits 0x51 are checked. Skipping needs exactly bit 16 of them, as with i = 16.
        if ((i and 0x51) == 16 && composer.u()) {
            composer.D()
        } else {
            val modifier = k_2.f(Modifier.Companion, 0.0f, 1, null)
            val showError = ShowError(false, null, null, 6, null)
            val items: ItemList = BlockedPlayersScreen.samplePlayers()
            val handler = EmptyUiEventHandler()
            val handler1 = EmptyClEventHandler()
            val gameSocialInGamePlayerCard = AppView.gameSocialInGamePlayerCard
            val screenState = ScreenState.Idle
            val view: AppView = AppView.UNKNOWN
            BlockedPlayersScreen.blockedPlayersContent(false, false, true, showError, items, handler, handler1,
                    gameSocialInGamePlayerCard, screenState, Pair(view, screenState), Pair(view, screenState),
                    ImmutableCollections.emptyCollection(), modifier, composer, 113271222, 432, 0)
        }
        return Unit
    }

    private fun previewOther(theme: Theme, composer: Composer, i: Int): Unit {
        if ((i and 0x51) == 16 && composer.u()) {
            composer.D()
        } else {
            val modifier = k_2.f(Modifier.Companion, 0.0f, 1, null)
            val showError = ShowError(false, null, null, 6, null)
            val items: ItemList = BlockedPlayersScreen.sampleOtherPlayers()
            val handler = EmptyUiEventHandler()
            val handler1 = EmptyClEventHandler()
            val gameSocialInGamePlayerCard = AppView.gameSocialInGamePlayerCard
            val screenState = ScreenState.Idle
            val view: AppView = AppView.UNKNOWN
            BlockedPlayersScreen.blockedPlayersContent(false, false, true, showError, items, handler, handler1,
                    gameSocialInGamePlayerCard, screenState, Pair(view, screenState), Pair(view, screenState),
                    ImmutableCollections.emptyCollection(), modifier, composer, 113271222, 432, 0)
        }
        return Unit
    }

    fun headerContent(): (BoxWithConstraintsScope, Composer, Int) -> Unit {
        return headerLambda
    }

    fun emptyContent(): (BoxScope, Modifier, Composer, Int) -> Unit {
        return emptyLambda
    }
}
