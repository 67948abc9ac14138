/*
 * Builds the friends list screen by collecting every flow exposed by FriendsListState with
 * lifecycle awareness. It passes the current values, the event handlers and the app view to the
 * shared SocialListScreen. Two slot lambdas supply the screen-specific parts: an add-friends
 * call-to-action whose padding depends on the available width, and an empty-state overlay. Both
 * paths raise FriendsUiEvent.AddFriendsClicked on the UI handler, but only the call-to-action also
 * sends a ButtonPress logging event through the ClEventHandler.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.friends.list.EmptyFriendsState
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.friends.FriendsListState
import com.netflix.games.social.ui.friends.events.FriendsClEvent
import com.netflix.games.social.ui.friends.events.FriendsUiEvent
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.social.ui.screen.SocialListScreen
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

// Sample sections for previews
private val sampleFriendSections: List<SectionData> = listOf(SectionData(SectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header,
        items = listOf(SocialListItem.FriendItem(SocialUser(playerId = "1", name = "handle", avatarUrl = null,
                presence = PresenceStatus.Away, evidence = emptyList(), relationship = SocialRelationship.CONNECTED,
                gameId = null, gameTitle = null, blockedAt = null)))))

/**
 * A single friends section with no items, which previews can use to show the empty state.
 */
private val sampleEmptySections: List<SectionData> = listOf(SectionData(SectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header, items = emptyList()))

/**
 * Sends the UI event first, then a logging ButtonPress that names the current view as the source
 * and the add-friends button as the target.
 */
private fun onAddFriendsClick(handler: UiEventHandler, handler1: ClEventHandler, view: AppView): Unit {
    handler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
    handler1.onClEvent(FriendsClEvent.ButtonPress(view, AppView.addFriendsButton))
    return Unit
}

@Composable
fun FriendsListScreen(state: FriendsListState, modifier: Modifier = Modifier) {
    val uiEventHandler: UiEventHandler = state.uiEventHandler
    val clEventHandler: ClEventHandler = state.clEventHandler
    // Read once per composition and shared by the list screen and the call-to-action, so both log
    // against the same view.
    val appView: AppView = state.appView()
    // Every flow here except sections is collected without an initial value, so each starts from
    // the flow's current value. By the library default, collection stops while the lifecycle is
    // below STARTED.
    val state0 = state.loading.collectAsStateWithLifecycle()
    val state1 = state.online.collectAsStateWithLifecycle()
    val state2 = state.error.collectAsStateWithLifecycle()
    val state3 = state.waitingForConnection.collectAsStateWithLifecycle()
    val state4 = state.uiState.collectAsStateWithLifecycle()
    val state5 = state.memberDetailsBottomSheetContent.collectAsStateWithLifecycle()
    val state6 = state.invitationOptionSelectionSheetContent.collectAsStateWithLifecycle()
    val state7 = state.playerBasicInfoMap.collectAsStateWithLifecycle()
    // Sections is the only flow given an explicit initial value, an empty list, which is
    // shown until the flow first emits.
    val state8 = state.sections.collectAsStateWithLifecycle(emptyList())
    val s = stringResource(R.string.social_friends_screen_title)
    // Reading each value here subscribes this composable, so a change in any of these flows
    // recomposes the whole screen.
    val value: List<SectionData> = state8.value
    val booleanValue: Boolean = state1.value
    val value1: ShowError = state2.value
    val booleanValue1: Boolean = state3.value
    val booleanValue2: Boolean = state0.value
    // The first slot renders the add-friends CTA in a BoxWithConstraints scope, and the second
    // renders the overlay button in a Box scope.
    SocialListScreen(s, booleanValue2, booleanValue, value1, booleanValue1, value, uiEventHandler,
            clEventHandler, appView, state4.value, state5.value, state6.value, state7.value, modifier,
            "test_tag_friends_list_screen", false, false, false,
            { addFriendsCta(uiEventHandler, clEventHandler, appView, this) },
            { modifier3 -> addFriendsOverlay(uiEventHandler, this, modifier3) })
}

/**
 * The button gets 10dp when the scope is over the width threshold and 20dp otherwise.
 */
@Composable
private fun addFriendsCta(handler: UiEventHandler, handler1: ClEventHandler, view: AppView,
        scope: BoxWithConstraintsScope) {
    val overWidthThreshold = scope.overWidthThreshold()
    // The padding applies both above and below, so the button gets 20dp of vertical space in total
    // on a wide layout and 40dp otherwise.
    val modifier = Modifier.fillMaxWidth().padding(vertical = if (overWidthThreshold) 10.dp else 20.dp)
            .withTestTag("test_tag_add_friends_button")
    val type = HawkinsButtonType.Secondary
    val icon = HawkinsIcon.PersonAdd
    val size = HawkinsButtonSize.Large
    // The button is a large secondary button with a person-add icon; a tap runs onAddFriendsClick
    // with the handlers and view captured here.
    HawkinsButton(type, stringResource(R.string.social_friends_screen_add_friends_cta_button),
            { onAddFriendsClick(handler, handler1, view) }, icon, modifier, size = size)
}

@Composable
private fun addFriendsOverlay(handler: UiEventHandler, scope: BoxScope, modifier: Modifier) {
    // The add-friends button of the empty list is aligned within the caller's box. Unlike the
    // CTA, tapping it reports only AddFriendsClicked and sends no logging event.
    val modifier1 = with(scope) { modifier.align(Alignment.Center) }.padding(horizontal = 12.dp)
    // Tapping the empty state goes through onAddFriendsTap, so only the UI handler is needed here.
    EmptyFriendsState({ onAddFriendsTap(handler) }, modifier1)
}

/**
 * Raises the same AddFriendsClicked event as onAddFriendsClick, but without the logging event.
 */
private fun onAddFriendsTap(handler: UiEventHandler): Unit {
    handler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
    return Unit
}
