/*
 * Watches a lazy list and sends a ScrollToEnd event when the list is near its end and the model's
 * data still has a section with more items. PinotSections gets an end-of-list value from
 * LazyListState through endIndexOrNull. It turns that value into a flow with snapshotFlow and
 * collects it in a LaunchedEffect keyed on the derived state. On each collected value,
 * firstSectionWithMetric walks the data depth-first, and the dispatcher is called only when that
 * walk finds a match.
 */
package com.netflix.depp.impl.paging

import W5.g_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.o0_2
import com.apollographql.apollo.api.m_2
import com.netflix.depp.api.SectionModel
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventDispatcher
import com.netflix.depp.impl.pinot.util.hasMoreItems
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPageFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionFragment

/**
 * Sends [UiEvent.Type.ScrollToEnd] when the list is scrolled near its end and a section
 * still has more items to load.
 */
@Composable
fun PinotSections(
    dispatcher: UiEventDispatcher,
    metrics: SectionModel<m_2>,
    listState: LazyListState,
    sectionsSize: Int = 2,
) {
    // When o0_2.a().current is true, nothing is remembered or launched, so this call never sends
    // ScrollToEnd.
    if (o0_2.a().current) {
        return
    }
    // Keyed on metrics, so a new model creates a new derived state, and that restarts the
    // LaunchedEffect keyed on it. listState and sectionsSize are captured when the state is
    // created and are not keys.
    val endIndexState = remember(metrics) { derivedStateOf { listState.endIndexOrNull(sectionsSize) } }
    LaunchedEffect(endIndexState) {
        // snapshotFlow emits only when the derived value changes, for example from null to 40, or
        // from 40 to 60 after more items load.
        g_2.o(g_2.p(snapshotFlow { endIndexState.value }, 1))
            .collect {
                // The emitted count is ignored. Only whether an unfinished section exists decides
                // the dispatch, and the event carries the whole model, not the section that was
                // found.
                metrics.data.firstSectionWithMetric()?.let {
                    dispatcher.onEvent(UiEvent(metrics, UiEvent.Type.ScrollToEnd))
                }
            }
    }
}

/**
 * Returns the total item count once the last visible item lies within [itemsCount] of the end,
 * otherwise null.
 */
private fun LazyListState.endIndexOrNull(itemsCount: Int): Int? {
    val visibleItems = v().e()
    val totalItemsCount = v().k()
    // With nothing visible, endIndex becomes -itemsCount, which can never exceed totalItemsCount -
    // itemsCount while the total is positive, so the result is null.
    val endIndex = visibleItems.lastOrNull()?.index ?: -itemsCount
    // With itemsCount 2 and 40 items, last index 37 gives 37 > 38, which is false, so the result
    // is null; index 39 gives 39 > 38, so 40 is returned.
    val isEnd = totalItemsCount > 0 && endIndex > totalItemsCount - itemsCount
    return if (isEnd) totalItemsCount else null
}

/**
 * Finds the first section, searching nested sections first, that still has more items to load.
 */
fun m_2?.firstSectionWithMetric(): m_2? {
    // A nested match wins over the container's own paging, and the first match in edge order ends
    // the search. A null receiver or any other type gives null.
    when (this) {
        is PinotPageFragment -> {
            this.sections?.edges?.forEach {
                val section = it.sectionEdgeFragment.node?.section.firstSectionWithMetric()
                if (section != null) {
                    return section
                }
            }
            // The page itself is returned only when no nested section matched and hasNextPage is
            // true.
            return this.takeIf { sections?.pageInfo?.hasNextPage == true }
        }
        is PinotSectionFragment -> {
            when (__typename) {
                "PinotListSection" -> {
                    val items = listSection?.items?.itemConnection?.edges
                    items?.forEach {
                        val section = it.node?.section.firstSectionWithMetric()
                        if (section != null) {
                            return section
                        }
                    }
                    // Missing counts become 0, so an absent totalCount gives null; 10 edges with a
                    // totalCount of 25 return this section.
                    val loaded = listSection?.items?.itemConnection?.edges?.size ?: 0
                    val total = listSection?.items?.itemConnection?.totalCount ?: 0
                    return takeIf { loaded < total }
                }
                "PinotCarouselSection" -> {
                    // Carousel items are not searched for nested sections; only hasMoreItems
                    // decides.
                    val hasMoreItems = hasMoreItems(carouselSection?.items)
                    return takeIf { hasMoreItems }
                }
                "PinotGallerySection" -> {
                    val items = gallerySection
                        ?.items
                        ?.itemConnection?.edges
                    items?.forEach {
                        val section = it.node?.section.firstSectionWithMetric()
                        if (section != null) {
                            return section
                        }
                    }
                    val loaded = gallerySection
                        ?.items
                        ?.itemConnection
                        ?.edges?.size ?: 0
                    val total = gallerySection
                        ?.items
                        ?.itemConnection
                        ?.totalCount ?: 0
                    // Same rule as for list sections: 12 edges with a totalCount of 12 give null.
                    return takeIf { loaded < total }
                }
            }
            // Any other __typename gives null, even if it holds nested sections.
            return null
        }
    }
    return null
}
