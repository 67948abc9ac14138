/*
 * Builds a social list screen with Jetpack Compose. SocialListScreen remembers the list scroll
 * state, a derived "scrolled" flag and the measured header height, then passes everything by
 * position to renderScreen inside a full-width BoxWithConstraints. renderScreen draws the body
 * through renderListStateContent, overlays the header in a ScrimBox whose height callback writes
 * the shared header-height state, shows an animated offline hint and hosts three bottom sheets.
 * renderListStateContent shows one of four bodies: the offline view, the section list, the
 * caller's empty content or the loading view. A visible error adds a dialog whose dismissal is
 * reported back as a UI event.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.bottomsheet.renderSheet
import com.netflix.games.social.ui.components.details.FriendDetailsSheetHost
import com.netflix.games.social.ui.components.header.BackNavigationTopBar
import com.netflix.games.social.ui.components.header.ScrimBox
import com.netflix.games.social.ui.components.report.contentSheet
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.components.sections.renderSections
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

private val sampleMetrics =
    listOf(
        SectionData(
            sectionType = SectionType.MyFriend,
            headerTextRes = R.string.social_friends_screen_my_friends_section_header,
            items =
                listOf(
                    SocialListItem.FriendItem(
                        SocialUser(
                            playerId = "1",
                            name = "handle",
                            avatarUrl = null,
                            presence = PresenceStatus.Away,
                            gameId = null,
                            gameTitle = null,
                            blockedAt = null,
                            evidence = emptyList(),
                            relationship = SocialRelationship.CONNECTED,
                        ),
                    ),
                ),
        ),
    )

/**
 * Entry composable. The before slot is drawn above the list when sections render; while loading,
 * or when no section list is shown, it appears only if showBeforeWhileLoading is true. The after
 * slot replaces the list when every section is empty, and then before is kept only if
 * showBeforeWhenEmpty is true.
 */
@Composable
fun SocialListScreen(
    title: String,
    isLoading: Boolean,
    isOnline: Boolean,
    error: ShowError,
    isOffline: Boolean,
    sections: List<SectionData>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    sheetState: UiState<SocialUser>,
    firstSheet: Pair<AppView, UiState<SocialUser>>,
    secondSheet: Pair<AppView, UiState<SocialUser>>,
    uiLocale: Map<String, Map<SocialAction, UiState<*>>>,
    modifier: Modifier = Modifier,
    testTag: String = "",
    showHeaderAction: Boolean = true,
    showBeforeWhileLoading: Boolean = false,
    showBeforeWhenEmpty: Boolean = false,
    before: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    after: (@Composable BoxScope.(Modifier) -> Unit)? = null,
) {
    // This scope is bound to the composition and shared by all three sheet hosts, so its
    // coroutines are cancelled when this screen leaves composition.
    val animationScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Measured header height, used as top padding of the content below it
    val updateWidth = remember { mutableStateOf(0.dp) }
    // One instance drives both the lazy list in renderSections and the scrolled flag below, so
    // they always describe the same scroll position.
    val listState = rememberLazyListState()
    // derivedStateOf notifies readers only when the boolean flips, not on every scrolled pixel,
    // which keeps the scrim from recomposing continuously.
    val searchBarScrolled = remember { derivedStateOf { isScrolled(listState) } }
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().withTestTag(testTag),
    ) {
        // The arguments are matched by position. isOffline arrives as hasContent, isLoading as
        // showSearchButton, showBeforeWhileLoading as isCozyPage, showBeforeWhenEmpty as
        // predicate, and showHeaderAction as isContentSheetLoading.
        renderScreen(
            density,
            isOnline,
            isOffline,
            sheetState,
            uiEventHandler,
            clEventHandler,
            appView,
            uiLocale,
            animationScope,
            firstSheet,
            secondSheet,
            isLoading,
            sections,
            showBeforeWhileLoading,
            before,
            after,
            showBeforeWhenEmpty,
            listState,
            updateWidth,
            searchBarScrolled,
            title,
            showHeaderAction,
            this,
        )
    }
    // The dialog is drawn after the box, so it sits above the screen. It disappears only once the
    // caller passes an error whose isVisible is false.
    if (error.isVisible) {
        ErrorDialog(
            { closeErrorDialog(uiEventHandler, error) },
            Modifier.withTestTag("test_tag_social_list_error_dialog"),
            error.messageResId,
        )
    }
}

/**
 * Layers the body, the header and the sheets inside the caller's box. The body is composed first,
 * so the header and sheets draw over it.
 */
@Composable
private fun renderScreen(
    density: Density,
    hasContent: Boolean,
    isInalidQuery: Boolean,
    listState: UiState<SocialUser>,
    uiEventHandler: UiEventHandler,
    composeEventHandler: ClEventHandler,
    socialEventHandler: AppView,
    uiLocale: Map<String, Map<SocialAction, UiState<*>>>,
    animationScope: CoroutineScope,
    swipeActions: Pair<AppView, UiState<SocialUser>>,
    wrapContentHeigh: Pair<AppView, UiState<SocialUser>>,
    showSearchButton: Boolean,
    metrics: List<SectionData>,
    isCozyPage: Boolean,
    before: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    after: (@Composable BoxScope.(Modifier) -> Unit)?,
    predicate: Boolean,
    thumbnailErrors: LazyListState,
    updateWidth: MutableState<Dp>,
    searchBarScrolled: State<Boolean>,
    title: String,
    isContentSheetLoading: Boolean,
    boxScope: BoxWithConstraintsScope,
) {
    val modifier: Modifier = Modifier
    // Wide layouts cap the width of both the body and the sheets. isNarrowScreen is the same check
    // negated and is used only by the offline hint.
    val overWidthThreshold =
        boxScope.overWidthThreshold()
    val isNarrowScreen = !boxScope.overWidthThreshold()
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
    ) {
        renderListStateContent(
            isInalidQuery,
            overWidthThreshold,
            showSearchButton,
            metrics,
            isCozyPage,
            before,
            after,
            predicate,
            uiLocale,
            uiEventHandler,
            composeEventHandler,
            socialEventHandler,
            thumbnailErrors,
            updateWidth,
            this,
        )
    }
    // The lambda is rebuilt only when density changes, so ScrimBox keeps receiving the same
    // callback across recompositions while the px-to-dp conversion still uses the current density.
    val onHeightChanged =
        remember(density) {
            { height: Int ->
                updateHeaderHeight(
                    density,
                    updateWidth,
                    height,
                )
            }
        }
    // The scrim follows the derived scrolled flag. Each reported header height updates
    // updateWidth, which pads the list, the loading view and the before slot.
    ScrimBox(
        searchBarScrolled.value,
        onHeightChanged,
    ) {
        // The showHeaderAction flag from the caller ends up as showBackToGame on the top bar.
        myFriendsHeader(
            title,
            uiEventHandler,
            isScrolled = isContentSheetLoading,
        )
    }
    // Here hasContent carries isOnline and isInalidQuery carries isOffline, so the hint shows only
    // when both flags are false. For example, isOnline=false and isOffline=false shows it, while
    // isOffline=true hides it because the full-screen offline view takes over.
    boxScope.AnimatedOfflineHint(
        visible = !isInalidQuery && !hasContent,
        text = stringResource(R.string.social_offline_screen_body),
        isNarrow = isNarrowScreen,
        padding = WindowInsets.systemBars.asPaddingValues(),
    )
    // Hosts the sheet driven by sheetState. When the layout is wide, its width is capped at
    // width_narrowed_bottom_sheet_content.
    renderSheet(
        uiState = listState,
        uiActionHandler = uiEventHandler,
        clActionHandler = composeEventHandler,
        viewModel = socialEventHandler,
        socialSheetModels = uiLocale,
        coroutineScope = animationScope,
        modifier =
            modifier.then(
                if (overWidthThreshold) {
                    modifier.widthIn(max = width_narrowed_bottom_sheet_content)
                } else {
                    modifier
                },
            ),
    )
    // Hosts the sheet driven by the firstSheet pair, with the same width cap as the other sheets.
    contentSheet(
        metrics = swipeActions,
        uiEventHandler = uiEventHandler,
        clEventHandler = composeEventHandler,
        reportParams = uiLocale,
        scope = animationScope,
        modifier =
            if (overWidthThreshold) {
                modifier.then(modifier.widthIn(max = width_narrowed_bottom_sheet_content))
            } else {
                modifier
            },
    )
    // Hosts the friend details sheet driven by the secondSheet pair, with the same width cap.
    FriendDetailsSheetHost(
        screenData = wrapContentHeigh,
        eventHandler = uiEventHandler,
        clEventHandler = composeEventHandler,
        screenDetailModels = uiLocale,
        coroutineScope = animationScope,
        modifier =
            modifier.then(
                if (overWidthThreshold) {
                    modifier.widthIn(max = width_narrowed_bottom_sheet_content)
                } else {
                    modifier
                },
            ),
    )
}

/**
 * A null before slot composes nothing.
 */
@Composable
private fun invokeIfPresent(
    before: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    boxScope: BoxWithConstraintsScope,
) {
    before?.invoke(boxScope)
}

@Composable
private fun myFriendsHeader(
    title: String,
    uiEventHandler: UiEventHandler,
    isScrolled: Boolean,
) {
    BackNavigationTopBar(
        title,
        uiEventHandler,
        showBackToGame = isScrolled,
    )
}

/**
 * Converts the header's pixel height to dp. For example, 168 px at density 2.0 stores 84.dp.
 */
private fun updateHeaderHeight(
    density: Density,
    updateWidth: MutableState<Dp>,
    it: Int,
) {
    updateWidth.value = with(density) { it.toDp() }
}

/**
 * Sends CloseErrorDialog tagged with the error's type through the shared handler.
 */
private fun closeErrorDialog(
    uiEventHandler: UiEventHandler,
    errors: ShowError,
) {
    uiEventHandler.onUiEvent(
        BaseUiEvent.CloseErrorDialog(
            errors.errorType,
        ),
    )
}

/**
 * Scroll offset is in pixels. Index 0 with offset 15 gives false, offset 25 gives true, and any
 * index of 1 or more gives true.
 */
private fun isScrolled(listState: LazyListState) = listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 20

/**
 * hasContent is the screen's isOffline flag and isInvalidQuery is its isLoading flag. The when
 * branches are checked in order, so offline wins over loading.
 */
@Composable
private fun renderListStateContent(
    hasContent: Boolean,
    overWidthThreshold: Boolean,
    isInvalidQuery: Boolean,
    metrics: List<SectionData>,
    showSearchButton: Boolean,
    before: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    after: (@Composable BoxScope.(Modifier) -> Unit)?,
    shouldRedirectToShow: Boolean,
    uiLocale: Map<String, Map<SocialAction, UiState<*>>>,
    uiEventHandler: UiEventHandler,
    composeEventHandler: ClEventHandler,
    socialEventHandler: AppView,
    listState: LazyListState,
    updateWidth: MutableState<Dp>,
    boxScope: BoxWithConstraintsScope,
) {
    when {
        // The offline body is centered and has no header padding.
        hasContent -> {
            with(boxScope) {
                Modifier
                    .let {
                        if (overWidthThreshold) {
                            it.widthIn(max = width_narrowed_content)
                        } else {
                            it
                        }
                    }.fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .align(alignment = Alignment.Center)
            }.let { modifier ->
                OfflineHintFullScreen(
                    modifier = modifier,
                )
            }
        }

        // Sections render only when not loading and at least one section exists.
        !isInvalidQuery && metrics.isNotEmpty() -> {
            // Without an after slot, sections render even when all of them are empty. With one, a
            // single section that has items is enough. For example, two sections with empty items
            // plus an after slot take the else path.
            if (after == null || metrics.any { it.items.isNotEmpty() }) {
                renderSections(
                    metrics,
                    uiLocale,
                    uiEventHandler,
                    composeEventHandler,
                    socialEventHandler,
                    overWidthThreshold,
                    Modifier.padding(horizontal = 12.dp),
                    listState = listState,
                    topContentPadding = updateWidth.value,
                ) {
                    invokeIfPresent(before, boxScope)
                }
            } else {
                // Every section is empty: the caller's empty content replaces the list
                if (shouldRedirectToShow && before != null) {
                    // sheetSection pins before at the top center, below the measured header.
                    sheetSection(boxScope, before, overWidthThreshold, updateWidth.value)
                }
                // Reaching this line means after is not null, because the condition above was
                // false.
                after.invoke(
                    boxScope,
                    with(boxScope) {
                        Modifier
                            .let {
                                if (overWidthThreshold) {
                                    it.widthIn(max = width_narrowed_content)
                                } else {
                                    it
                                }
                            }.padding(horizontal = 12.dp)
                            .align(alignment = Alignment.Center)
                    },
                )
            }
        }

        else -> {
            // This branch covers loading and also an empty section list. before appears here only
            // if showBeforeWhileLoading was true.
            if (before != null && showSearchButton) {
                sheetSection(
                    boxScope,
                    before,
                    overWidthThreshold,
                    updateWidth.value,
                )
            }
            // The top padding equals the header height, so the loading indicator stays clear of
            // the overlaid header.
            with(boxScope) {
                Modifier
                    .let {
                        if (overWidthThreshold) {
                            it.widthIn(max = width_narrowed_content)
                        } else {
                            it
                        }
                    }
                    .padding(horizontal = 12.dp)
                    .padding(
                        top =
                            updateWidth.value,
                    )
                    .align(alignment = Alignment.Center)
            }.let {
                LoadingScreen(
                    modifier = it,
                )
            }
        }
    }
}

/**
 * Places the before slot at the top center, pushed down by closeEvent, the header height in dp.
 * The width cap applies when the layout is wide.
 */
@Composable
private fun sheetSection(
    withThresh: BoxWithConstraintsScope,
    before: @Composable BoxWithConstraintsScope.() -> Unit,
    overWidthThreshold: Boolean,
    closeEvent: Dp,
) {
    Box(
        modifier =
            with(withThresh) { Modifier.align(alignment = Alignment.TopCenter) }
                .padding(horizontal = 12.dp)
                .padding(top = closeEvent)
                .let {
                    if (overWidthThreshold) it.widthIn(max = width_narrowed_content) else it
                },
    ) {
        before.invoke(withThresh)
    }
}
