/*
 * Lays out a gallery section's videos as a scrolling grid three tiles wide, under a header box.
 * Rows owns the LazyListState, fills the LazyColumn through addRowsContent, and then passes that
 * same state to DragDropAutoScrollEffect. addRows emits the header and row items into any
 * LazyListScope and returns a SectionRenderState. addRowsContent turns an EMPTY_READY result into
 * one extra footer item at the end of the list.
 */
package com.netflix.depp.impl.pinot.sections

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.GalleryRowData
import com.netflix.depp.impl.pinot.sections.header.CompositeMetricBox

/**
 * Gallery section: a header, then the entities in rows of three, followed by a
 * footer when the server data enables it.
 */
@SuppressLint("ComposeRememberMissing", "UnrememberedMutableState")
@Composable
fun Rows(
    viewData: CompositeViewData,
    overlays: ViewOverlays,
    gallerySection: GalleryRowData,
) {
    // The same remembered instance has to reach both the LazyColumn and the auto-scroll effect, so
    // that the effect scrolls the list the user actually sees.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        addRowsContent(viewData, overlays, gallerySection, this)
    }

    // The effect is declared after the list and scrolls it through listState; the cast requires
    // the gallery data to also be a CompositeView.
    DragDropAutoScrollEffect(overlays, gallerySection as CompositeView, listState)
}

fun addRows(
    scope: LazyListScope,
    viewData: CompositeViewData,
    overlays: ViewOverlays,
    gallerySection: GalleryRowData,
): SectionRenderState {
    val videos = gallerySection.videos
    val rowModifier = Modifier.padding(bottom = 6.dp)
    // The header is always the first item, even when there are no videos, and it gets the empty
    // placeholder as its extra content.
    scope.item { CompositeMetricBox(viewData, overlays, gallerySection, EmptyMetricPlaceholder.content) }

    val columns = 3
    // chunked keeps the order and puts the remainder in a shorter last list: 7 videos give rows of
    // 3, 3 and 1, and an empty list gives no rows.
    val rows = videos.chunked(columns)
    scope.items(
        rows,
        contentType = { row -> rowKey(row) },
    ) { row ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            row.forEach { video ->
                Box(
                    rowModifier.weight(1f),
                    propagateMinConstraints = true,
                ) {
                    viewData.EntityTile(overlays, video)
                }
            }
            // Fill an incomplete last row with empty cells.
            repeat(columns - row.size) {
                // Each filler takes weight 1f like a tile, so a last row with 1 tile gets 2
                // fillers and its tile stays one third wide instead of stretching.
                Box(rowModifier.weight(1f))
            }
        }
    }

    // The footer counts as ready only when the server flag is explicitly true (a null anywhere in
    // the chain counts as false) and no overlay is active; the footer item itself is added by the
    // caller, not here.
    return when (gallerySection.sectionData.galleryFragment?.content?.footerFragment?.footer?.enabled == true &&
        !overlays.isActive()) {
        true -> SectionRenderState.EMPTY_READY
        false -> SectionRenderState.EMPTY_NOT_READY
    }
}

private fun addRowsContent(
    viewData: CompositeViewData,
    overlays: ViewOverlays,
    gallerySection: GalleryRowData,
    scope: LazyListScope,
) {
    // The footer goes after all row items only on EMPTY_READY; EMPTY_NOT_READY leaves the list
    // ending at the last row.
    addRows(scope, viewData, overlays, gallerySection)
        .takeIf { state -> state == SectionRenderState.EMPTY_READY }
        ?.let { scope.item { Footer(gallerySection) } }
}

@Composable
private fun LazyItemScope.Footer(
    gallerySection: GalleryRowData,
) {
    CompositeContainer.current()
        .SectionFooter(gallerySection, Modifier)
}

/**
 * Every row gets the same content type whatever it holds, so Compose can reuse a row's composition
 * for any other row.
 */
private fun rowKey(videos: List<ServerElementEntityData>): Any = "GalleryRow"
