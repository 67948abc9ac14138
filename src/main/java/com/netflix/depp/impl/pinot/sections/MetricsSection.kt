/*
 * Renders a metrics section as a scrolling column: a header box, one padded tile per metric, a
 * fixed trailing slot item and, when allowed, a section footer. Metrics creates the list state,
 * fills the LazyColumn through addItems, and hands the same state to the drag-and-drop auto-scroll
 * effect. addRows emits the items and reports readiness, and addItems reads that result to decide
 * whether the footer is added.
 */
package com.netflix.depp.impl.pinot.sections

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.CompositeView
import com.netflix.depp.api.CompositeViewData
import com.netflix.depp.api.SectionRenderState
import com.netflix.depp.api.ViewOverlays
import com.netflix.depp.impl.container.CompositeContainer
import com.netflix.depp.impl.dragdrop.DragDropAutoScrollEffect
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.MetricsSectionData
import com.netflix.depp.impl.pinot.sections.header.CompositeMetricBox

/**
 * List section: a header, one box per entity and a trailing item, followed by a
 * footer when the server data enables it.
 */
@SuppressLint("ComposeRememberMissing", "UnrememberedMutableState")
@Composable
fun Metrics(
    viewData: CompositeViewData,
    overlays: ViewOverlays,
    metricsSection: MetricsSectionData,
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        addItems(viewData, overlays, metricsSection, this)
    }

    // This effect shares listState with the column above, so drag-and-drop can auto-scroll that
    // exact list.
    DragDropAutoScrollEffect(overlays, metricsSection as CompositeView, listState)
}

private fun addItems(
    viewData: CompositeViewData,
    overlays: ViewOverlays,
    metricsSection: MetricsSectionData,
    scope: LazyListScope,
) {
    // This call resolves to the MetricsSectionData overload of addRows. Only EMPTY_READY adds the
    // footer, and it lands after the trailing slot item.
    addRows(scope, viewData, overlays, metricsSection)
        .takeIf { state -> state == SectionRenderState.EMPTY_READY }
        ?.let { scope.item { SectionItem(metricsSection) } }
}

@Composable
private fun LazyItemScope.SectionItem(metricsSection: MetricsSectionData) {
    CompositeContainer.current()
        .SectionFooter(metricsSection, Modifier)
}

fun addRows(
    scope: LazyListScope,
    viewData: CompositeViewData,
    overlays: ViewOverlays,
    metricsSection: MetricsSectionData,
): SectionRenderState {
    val metrics = metricsSection.metrics
    val rowModifier = Modifier.padding(bottom = 6.dp)
    // The header comes first and is filled with this section's own slot content rather than an
    // empty placeholder.
    scope.item { CompositeMetricBox(viewData, overlays, metricsSection, MetricsSectionSlots.headerContent) }

    // Metrics are emitted one item each, in list order, with each tile in a bottom-padded Box, as
    // a single column rather than a grid.
    scope.items(
        metrics,
        contentType = { data -> overlayKey(data) },
    ) { data ->
        Box(rowModifier) {
            viewData.EntityTile(overlays, data)
        }
    }
    // This slot item is emitted unconditionally, so it sits between the tiles and any footer, even
    // when there are no metrics.
    scope.item(content = MetricsSectionSlots.footerContent)

    // The footer flag here comes from the snapshot fragment: the result is true only when enabled
    // is exactly true and no overlay is active.
    return when (metricsSection.sectionData.snapshot?.content?.footerFragment?.footer?.enabled == true &&
        !overlays.isActive()) {
        true -> SectionRenderState.EMPTY_READY
        false -> SectionRenderState.EMPTY_NOT_READY
    }
}

// Content type of an entity's lazy list item.
private fun overlayKey(metric: ServerElementEntityData): Any? {
    // Metrics whose presentation is null all share the null content type. The rest are grouped by
    // type name, so only tiles of the same type reuse each other's compositions.
    return metric.presentation?.typeName
}
