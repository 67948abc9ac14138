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
import com.netflix.games.social.ui.SocialUiState
import com.netflix.games.social.ui.components.friends.SuggestedFriendsList
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.components.sections.SocialSection
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.viewmodels.AddFriendsViewModel
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

private val suggestedFriendsSections = listOf(
    SocialSection(
        type = SectionType.SuggestedFriend,
        headerTitle = R.string.social_add_friends_screen_suggested_friends_section_header,
        suggestedFriends = persistentListOf(
            FriendListItem.Friend(
                Player(
                    userId = "1",
                    displayName = "name",
                    handle = "handle",
                    presence = Presence.Away,
                    memberOf = emptyList(),
                    relationshipWithMember = SocialRelationship.NONE
                )
            )
        )
    )
)

/**
 * Collects every view model stream with lifecycle awareness, so collection pauses while the
 * lifecycle is below STARTED, then hands the values to showSocialList.
 */
@Composable
fun AddFriendsScreen(
    viewModel: AddFriendsViewModel,
    modifier: Modifier = Modifier
) {
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val clTopLevelView = viewModel.clTopLevelView
    val isCoreSectionDataLoaded by viewModel.isCoreSectionDataLoaded.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val isAllDataLoaded by viewModel.isAllDataLoaded.collectAsStateWithLifecycle()
    val showError by viewModel.showError.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val memberDetailsBottomSheetContent by viewModel.memberDetailsBottomSheetContent.collectAsStateWithLifecycle()
    val invitationOptionSelectionSheetContent by viewModel.invitationOptionSelectionSheetContent
        .collectAsStateWithLifecycle()
    val playerBasicInfoMap by viewModel.playerBasicInfoMap.collectAsStateWithLifecycle()
    // Passing null as the initial value means no sent-request section is shown until the stream
    // first emits.
    val latestSentFriendRequest by viewModel.latestSentFriendRequest.collectAsStateWithLifecycle(null)
    // Kept as a State rather than delegated, so its value is read only inside
    // suggestedFriendSection.
    val suggestedFriendsUiState = viewModel.suggestedFriendsUiState.collectAsStateWithLifecycle()
    // At most one section: the latest sent friend request, if any
    val sentFriendRequests = latestSentFriendRequest?.let { persistentListOf(it) } ?: persistentListOf()

    // friendsSections holds zero or one entry here; the suggested friends list is supplied
    // separately through otherContent, which receives the box constraints scope.
    showSocialList(
        screenTitle = stringResource(id = R.string.social_add_friends_screen_title),
        isCoreSectionDataLoaded = isCoreSectionDataLoaded,
        isAllDataLoaded = isAllDataLoaded,
        showErrorPage = showError,
        isRefreshing = isRefreshing,
        friendsSections = sentFriendRequests,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        clTopLevelView = clTopLevelView,
        socialUiState = uiState,
        memberDetailsBottomSheetContent = memberDetailsBottomSheetContent,
        invitationOptionSelectionSheetContent = invitationOptionSelectionSheetContent,
        playerBasicInfoMapState = playerBasicInfoMap,
        modifier = modifier,
        testTag = "test_tag_add_friends_screen",
        clear2 = true,
        otherContent = { scope ->
            suggestedFriendSection(uiEventHandler, suggestedFriendsUiState, scope)
        }
    )
}

/**
 * Needs the constraints scope only to choose padding from the available width.
 */
@Composable
private fun suggestedFriendSection(
    uiEventHandler: UiEventHandler,
    state: State<SocialUiState>,
    constraintLayoutScope: BoxWithConstraintsScope
) {
    // Wide layouts use less vertical padding
    val vertical = (if (constraintLayoutScope.overWidthThreshold()) 10f else 20f).dp

    // Vertical padding applies to both top and bottom, so the list gets 20dp in total on wide
    // layouts and 40dp otherwise.
    val modifier = Modifier
        .padding(vertical = vertical)
        .fillMaxWidth()

    // Reading state.value here means changes to the suggested friends state are observed by this
    // composable.
    SuggestedFriendsList(uiEventHandler, state.value, modifier)
}
