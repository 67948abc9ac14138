/*
 * Builds the add-friends screen from an AddFriendsViewModel. Each stream is collected into
 * composition state and passed to one SocialListScreen call under that screen's parameter names.
 * The suggested-friends search state stays a State object and travels through the before slot into
 * a private composable. That composable picks its vertical padding from the width of the
 * BoxWithConstraintsScope the slot receives, then renders AddFriendsContent. The event handlers
 * and appView are read from the view model directly, without collection.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SearchState
import com.netflix.games.social.ui.components.addfriends.AddFriendsContent
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.social.ui.screen.SocialListScreen
import com.netflix.games.social.ui.viewmodels.AddFriendsViewModel
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

private val suggestedFriendsSections = listOf(
    SectionData(
        sectionType = SectionType.SuggestedFriend,
        headerTextRes = R.string.social_add_friends_screen_suggested_friends_section_header,
        items = persistentListOf(
            SocialListItem.SuggestedItem(
                SocialUser(
                    playerId = "1",
                    name = "handle",
                    avatarUrl = null,
                    presence = PresenceStatus.Away,
                    gameId = null,
                    gameTitle = null,
                    blockedAt = null,
                    evidence = emptyList(),
                    relationship = SocialRelationship.NONE
                )
            )
        )
    )
)

/**
 * Collects every view model stream with lifecycle awareness, so collection pauses while the
 * lifecycle is below STARTED, then hands the values to SocialListScreen.
 */
@Composable
fun AddFriendsScreen(
    viewModel: AddFriendsViewModel,
    modifier: Modifier = Modifier
) {
    // Handlers and appView are plain properties, read on each composition and passed unchanged to
    // SocialListScreen; uiEventHandler also goes to the before slot.
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val clTopLevelView = viewModel.appView
    // These three flags are matched by position, not by name: loading fills isLoading,
    // waitingForConnection fills isOffline and online fills isOnline.
    val isCoreSectionDataLoaded by viewModel.loading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.waitingForConnection.collectAsStateWithLifecycle()
    val isAllDataLoaded by viewModel.online.collectAsStateWithLifecycle()
    val showError by viewModel.error.collectAsStateWithLifecycle()
    // uiState and the two sheet contents below reach SocialListScreen as sheetState, firstSheet
    // and secondSheet, in that order.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val memberDetailsBottomSheetContent by viewModel.memberDetailsBottomSheetContent.collectAsStateWithLifecycle()
    val invitationOptionSelectionSheetContent by viewModel.invitationOptionSelectionSheetContent
        .collectAsStateWithLifecycle()
    // The actions stream is what SocialListScreen receives as uiLocale.
    val playerBasicInfoMap by viewModel.actions.collectAsStateWithLifecycle()
    // Passing null as the initial value means no suggested friends section is shown until the
    // stream first emits.
    val latestSentFriendRequest by viewModel.suggestedFriendsCard.collectAsStateWithLifecycle(null)
    // Kept as a State rather than a delegated value, so this composable never reads it and the
    // read happens inside suggestedFriendSection.
    val suggestedFriendsUiState = viewModel.suggestedFriendsUiState.collectAsStateWithLifecycle()
    // At most one section: the suggested friends, once known
    val sentFriendRequests = latestSentFriendRequest?.let { persistentListOf(it) } ?: persistentListOf()

    // sections holds zero or one entry here; the search by handle is supplied separately through
    // before, which runs in the box constraints scope.
    SocialListScreen(
        title = stringResource(id = R.string.social_add_friends_screen_title),
        isLoading = isCoreSectionDataLoaded,
        isOnline = isAllDataLoaded,
        error = showError,
        isOffline = isRefreshing,
        sections = sentFriendRequests,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = clTopLevelView,
        sheetState = uiState,
        firstSheet = memberDetailsBottomSheetContent,
        secondSheet = invitationOptionSelectionSheetContent,
        uiLocale = playerBasicInfoMap,
        modifier = modifier,
        testTag = "test_tag_add_friends_screen",
        showBeforeWhileLoading = true,
        before = {
            suggestedFriendSection(uiEventHandler, suggestedFriendsUiState, this)
        }
    )
}

/**
 * Renders AddFriendsContent with the current search state inside the scope SocialListScreen gives
 * to before. For example, overWidthThreshold true gives 10 dp above and below the content, and
 * false gives 20 dp.
 */
@Composable
private fun suggestedFriendSection(
    uiEventHandler: UiEventHandler,
    state: State<SearchState<Unit>>,
    constraintLayoutScope: BoxWithConstraintsScope
) {
    // Wide layouts use less vertical padding
    val vertical = (if (constraintLayoutScope.overWidthThreshold()) 10f else 20f).dp

    // Starts from a fresh Modifier, so the modifier passed to AddFriendsScreen does not reach this
    // content; padding is applied before fillMaxWidth.
    val modifier = Modifier
        .padding(vertical = vertical)
        .fillMaxWidth()

    // Reading state.value here means changes to the search state are observed by this composable.
    AddFriendsContent(uiEventHandler, state.value, modifier)
}
