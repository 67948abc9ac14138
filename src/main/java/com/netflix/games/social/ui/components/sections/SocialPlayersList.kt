/*
 * Builds the scrolling social players list. renderSections either shows the caller's empty state
 * or sets up a LazyColumn whose items come from sectionItems. The expand and collapse state for
 * each section type lives in a remembered state map that renderSections creates and passes down.
 * sectionItems flips entries in that map through a toggle callback it hands to metricList. In
 * order, sectionItems emits an optional add-friends item, then a spacer and metricList rows for
 * each non-empty section, then one trailing spacer. Row-presented events carry an index counted
 * across all non-empty sections rather than within one section.
 */
package com.netflix.games.social.ui.components.sections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.list.ListSpacers
import com.netflix.games.social.ui.components.section.metricList
import com.netflix.games.social.ui.components.sections.addfriends.AddFriendsSection
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Lazy list of collapsible player sections with an optional add-friends header.
 * When there are sections but all of them are empty, the empty state is shown instead.
 */
@Composable
internal fun renderSections(
    sections: List<SectionData>,
    interactionMetrics: Map<String, Map<SocialAction, UiState<*>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    sectionView: AppView,
    isBlockingReady: Boolean,
    modifier: Modifier = Modifier,
    emptyState: (@Composable (Modifier) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
    topContentPadding: Dp = 0.dp,
    bottomContentPadding: Dp = 0.dp,
    content: (@Composable () -> Unit)? = null
) {
    val hasVisibleItems = sections.any { it.items.isNotEmpty() }
    // The empty state is used only when there is at least one section and every section has no
    // items. An empty sections list, or a null emptyState, falls through to the normal list.
    emptyState
        .takeIf { sections.isNotEmpty() && !hasVisibleItems }
        ?.also { state ->
            state.invoke(Modifier)
            // Because also is inline, this returns from renderSections itself, so no LazyColumn is
            // composed.
            return
        }

    // Keys are taken only from the sections present on first composition, and every section starts
    // expanded. Later lookups use ?: true, so any section type missing from the map also counts as
    // expanded.
    val sectionExpandStates = remember {
        sections
            .map { section -> section.sectionType to true }
            .toMutableStateMap()
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(
            top = topContentPadding,
            bottom = bottomContentPadding
        )
    ) {
        sectionItems(
            addFriendsButton = content,
            sections = sections,
            isBlockingReady = isBlockingReady,
            sectionExpandStates = sectionExpandStates,
            interactionMetrics = interactionMetrics,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            sectionView = sectionView,
            listState = listState,
            scope = this
        )
    }
}

@Composable
private fun LazyItemScope.sectionSpacer(index: Int) {
    // sectionIndex counts only non-empty sections, so the first visible section gets no top gap
    // and each later one gets 20dp.
    Spacer(modifier = Modifier.height(if (index == 0) 0.dp else 20.dp))
}

@Composable
private fun LazyItemScope.addFriends(isBlockingReady: Boolean, content: @Composable () -> Unit) {
    AddFriendsSection(isBlockingReady) {
        content()
    }
}

private fun sectionItems(
    addFriendsButton: (@Composable () -> Unit)?,
    sections: List<SectionData>,
    isBlockingReady: Boolean,
    sectionExpandStates: MutableMap<SectionType, Boolean>,
    interactionMetrics: Map<String, Map<SocialAction, UiState<*>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    sectionView: AppView,
    listState: LazyListState,
    scope: LazyListScope
) {
    // The fixed key keeps the add-friends item's identity stable when the sections below it
    // change.
    addFriendsButton?.let { content ->
        scope.item(
            key = "SocialPlayersList - Add friends",
            contentType = "Add friends type"
        ) {
            addFriends(isBlockingReady = isBlockingReady, content = content)
        }
    }

    // Empty sections are dropped entirely: they get no spacer and no rows, and they are skipped in
    // the index counting below.
    val nonEmptySections = sections.filter { section -> section.items.isNotEmpty() }
    // Index of each section's first item, counted over all non-empty sections.
    val sectionStartIndex = LinkedHashMap<Int, Int>()
    // Running total of items in earlier sections. Each entry is the total before its section's own
    // items are added.
    var itemCount = 0
    nonEmptySections.forEachIndexed { index, section ->
        sectionStartIndex[index] = itemCount
        itemCount += section.items.size
    }

    fun toggleSection(section: SectionData) {
        // A missing entry reads as expanded, so the first toggle on it stores false.
        sectionExpandStates[section.sectionType] = !(sectionExpandStates[section.sectionType] ?: true)
    }

    fun dispatchSectionEvent(
        section: SectionData,
        sectionMetric: SocialPlayer,
        globalIndexOffset: Int,
        view: AppView,
        sectionIndex: Int
    ) {
        // For example, with non-empty sections of 3 and 5 items, the start indices are 0 and 3, so
        // local row 2 of the second section reports global index 5. An unknown section index falls
        // back to 0.
        val globalIndex = (sectionStartIndex[sectionIndex] ?: 0) + globalIndexOffset
        clEventHandler
            .onClEvent(
                SocialEvent.SocialPlayerRowPresented(
                    sectionMetric,
                    view,
                    section.sectionType,
                    globalIndex
                )
            )
    }

    nonEmptySections
        .forEachIndexed { sectionIndex, section ->
            scope.item(
                key = "SocialPlayersList - Section spacer: ${section.sectionType}",
                contentType = "Spacer"
            ) {
                sectionSpacer(index = sectionIndex)
            }

            // The value is read while the item list is being built and is passed to metricList,
            // which decides how the section is drawn.
            val isExpanded = sectionExpandStates[section.sectionType] ?: true
            // The presented callback maps metricList's local row index to a global one. The toggle
            // callback ignores its argument and flips this section's entry in the shared map.
            scope.metricList(
                section,
                interactionMetrics,
                uiEventHandler,
                clEventHandler,
                sectionView,
                listState,
                { sectionMetric, localIndex ->
                    dispatchSectionEvent(
                        section = section,
                        sectionMetric = sectionMetric,
                        globalIndexOffset = localIndex,
                        view = sectionView,
                        sectionIndex = sectionIndex
                    )
                },
                isBlockingReady,
                { _ -> toggleSection(section) },
                Modifier,
                isExpanded
            )
        }

    // This final item is appended after all sections, even when no section has items.
    scope.item {
        ListSpacers.insetsSpacer(this)
    }
}
