package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.FlowExtKt
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.Section
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.components.sections.actions.AddFriendsButton
import com.netflix.games.social.ui.friends.FriendsListState
import com.netflix.games.social.ui.friends.events.FriendsClEvent
import com.netflix.games.social.ui.friends.events.FriendsUiEvent
import com.netflix.games.social.ui.models.ListItem
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.hawkins.consumer.component.button.ButtonComponent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.ComposeSizeThresholdHelpersKt
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import composables.ComposableLambdas
import immutable.ImmutableCollections
import immutable.ItemList
import recompose.ChangedFlags
import resources.StringResources
import unit.Dimensions

// Sample sections for previews
private val sampleFriendSections: List<Section> = listOf(Section(SectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header, false,
        ImmutableCollections.itemListOf(arrayOf(ListItem.PlayerItem(Player("1", "name", "handle", PlayerStatus.Away,
                emptyList(), SocialRelationship.CONNECTED, null, null, null, 448, null)))), 4, null))

private val sampleEmptySections: List<Section> = listOf(Section(SectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header, false, ImmutableCollections.emptyItemList(), 4, null))

/**
 * Sends the UI event first, then logs a button press on the given view with addFriendsButton as
 * the element. The overlay button below sends only the UI event and logs nothing.
 */
private fun onAddFriendsClick(handler: UiEventHandler, handler1: ClEventHandler, view: AppView): Unit {
    handler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
    handler1.onClEvent(FriendsClEvent.ButtonPress(view, AppView.addFriendsButton))
    return Unit
}

fun FriendsListScreen(state: FriendsListState, modifier: Modifier?, composer: Composer, i: Int, i1: Int) {
    val composer1 = composer.r(-736083884)
    // Bit 2 of i1 marks modifier as not supplied, and it is then replaced by Modifier.Companion.
    val modifier1: Modifier? = if ((i1 and 2) != 0) Modifier.Companion else modifier
    val uiEventHandler: UiEventHandler = state.uiEventHandler()
    val clEventHandler: ClEventHandler = state.clEventHandler()
    val appView: AppView = state.appView()
    val state0 = FlowExtKt.collectAsStateWithLifecycle(state.loadingState(), null, null, null, composer1, 8, 7)
    val state1 = FlowExtKt.collectAsStateWithLifecycle(state.refreshState(), null, null, null, composer1, 8, 7)
    val state2 = FlowExtKt.collectAsStateWithLifecycle(state.showError(), null, null, null, composer1, 8, 7)
    val state3 = FlowExtKt.collectAsStateWithLifecycle(state.visibilityState(), null, null, null, composer1, 8, 7)
    val state4 = FlowExtKt.collectAsStateWithLifecycle(state.screenState(), null, null, null, composer1, 8, 7)
    val state5 = FlowExtKt.collectAsStateWithLifecycle(state.firstScreenPair(), null, null, null, composer1, 8, 7)
    val state6 = FlowExtKt.collectAsStateWithLifecycle(state.secondScreenPair(), null, null, null, composer1, 8, 7)
    val state7 = FlowExtKt.collectAsStateWithLifecycle(state.itemCollection(), null, null, null, composer1, 8, 7)
    // Sections is the only flow given an explicit initial value, an empty item list, which is
    // shown until the flow first emits.
    val state8 = FlowExtKt.collectAsStateWithLifecycle(state.sections(), ImmutableCollections.emptyItemList(), null, null,
            null, composer1, 56, 14)
    val s = StringResources.stringResource(R.string.social_friends_screen_title, composer1, 0)
    val value: ItemList = state8.value
    val booleanValue: Boolean = state1.value
    val value1: ShowError = state2.value
    val booleanValue1: Boolean = state3.value
    val booleanValue2: Boolean = state0.value
    // Both slot lambdas are remembered together with the handlers and appView they capture. The
    // first renders the add-friends CTA in a BoxWithConstraints scope, and the second renders the
    // overlay button in a Box scope.
    FriendsList.friendsListContent(s, booleanValue2, booleanValue, value1, booleanValue1, value, uiEventHandler,
            clEventHandler, appView, state4.value, state5.value, state6.value, state7.value, modifier1,
            "test_tag_friends_list_screen", false, false, false,
            ComposableLambdas.rememberLambda(2036788993, true,
                    { scope: BoxWithConstraintsScope, composer2: Composer, i2: Int ->
                        addFriendsCta(uiEventHandler, clEventHandler, appView, scope, composer2, i2)
                    }, composer1, 54),
            ComposableLambdas.rememberLambda(-1681894305, true,
                    { scope: BoxScope, modifier3: Modifier, composer2: Composer, i2: Int ->
                        addFriendsOverlay(uiEventHandler, scope, modifier3, composer2, i2)
                    }, composer1, 54),
            composer1, 0, i shl 6 and 0x1c00 or 0x36006000, 229376)
    // Recomposition restarts with the already defaulted modifier and the unchanged i1. A modifier
    // that was missing is therefore replaced by Modifier.Companion again.
    val updateScope = composer1.x()
    if (updateScope != null) {
        // Re-invokes this screen on recomposition
        updateScope.updateScope({ composer2: Composer, i4: Int ->
            restartFriendsListScreen(state, modifier1, i, i1, composer2, i4)
        })
    }
}

/**
 * The button gets 10dp when the scope is over the width threshold and 20dp otherwise. Only the
 * scope's bits, changed and 0xe, are forwarded to the threshold check.
 */
private fun addFriendsCta(handler: UiEventHandler, handler1: ClEventHandler, view: AppView,
        scope: BoxWithConstraintsScope, composer: Composer, i: Int): Unit {
    var changed = i
    // When the scope's bits are zero, 4 or 2 is filled in. Skipping then needs 18 after masking
    // with 0x5b, for example changed = 16 with the low value 2.
    if ((changed and 0xe) == 0) {
        changed = changed or (if (composer.S(scope)) 4 else 2)
    }
    if ((changed and 0x5b) == 18 && composer.u()) {
        composer.D()
    } else {
        val overWidthThreshold = ComposeSizeThresholdHelpersKt.overWidthThreshold(scope, composer, changed and 0xe)
        val modifier = TestTags.testTag(h_2.k(k_2.h(Modifier.Companion, 0.0f, 1, null), 0.0f,
                Dimensions.dp(if (overWidthThreshold) 10.0f else 20.0f), 1, null), "test_tag_add_friends_button")
        val type = HawkinsButtonType.Secondary
        val icon = HawkinsIcon.PersonAdd
        val size = HawkinsButtonSize.Large
        ButtonComponent.hawkinsButton(type,
                StringResources.stringResource(R.string.social_friends_screen_add_friends_cta_button, composer, 0),
                { onAddFriendsClick(handler, handler1, view) }, icon, modifier, null, size, false, composer,
                1575942, 160)
    }
    return Unit
}

private fun restartFriendsListScreen(state: FriendsListState, modifier: Modifier?, i: Int, i1: Int,
        composer: Composer, i2: Int): Unit {
    // i is passed with its lowest bit forced on before ChangedFlags.update, while i1 is passed as
    // it came.
    FriendsListScreen(state, modifier, composer, ChangedFlags.update(i or 1), i1)
    return Unit
}

private fun addFriendsOverlay(handler: UiEventHandler, scope: BoxScope, modifier: Modifier, composer: Composer,
        i: Int): Unit {
    val i1: Int
    if ((i and 0xe) == 0) {
        i1 = (if (composer.S(scope)) 4 else 2) or i
    } else {
        i1 = i
    }
    // Same two-parameter skip rule as the blocked list's empty message: 146 after masking with
    // 0x2db.
    if (((if ((i and 0x70) == 0) i1 or (if (composer.S(modifier)) 32 else 16) else i1) and 0x2db) == 146 && composer.u()) {
        composer.D()
    } else {
        // The button is aligned within the caller's box. Unlike the CTA, tapping it reports only
        // AddFriendsClicked and sends no logging event.
        val modifier1 = h_2.k(scope.align(modifier, Alignment.Companion.e()), Dimensions.dp(12.0f), 0.0f, 2, null)
        AddFriendsButton.addFriendsButton({ onAddFriendsTap(handler) }, modifier1, composer, 0, 0)
    }
    return Unit
}

private fun onAddFriendsTap(handler: UiEventHandler): Unit {
    handler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
    return Unit
}
