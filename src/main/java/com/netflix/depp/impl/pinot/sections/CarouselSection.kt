/*
 * Shows a section's entities in a horizontal lazy row inside the section's treatment. It reports
 * an impression as each entity's item is composed, and it asks for the next page once the last
 * visible item is within two of the end and the section says the server has more. A new section
 * instance after an append resets both the near-end check and the request.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionObservers
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.entity.PinotEntityRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.treatment.SectionTreatment

/**
 * A row of entities under the section's treatment. Each entity shown is reported once, and near
 * the row's end the section asks for its next entities while the server has more.
 */
@Composable
internal fun CarouselSection(
    context: SectionContext,
    observers: SectionObservers,
    section: ServerElementSectionData.CarouselSectionData,
) {
    SectionTreatment(context, observers, section) {
        val state = rememberLazyListState()
        // One renderer is kept across recompositions and shared by every item in the row.
        val renderer = remember { PinotEntityRenderer() }
        LazyRow(
            state = state,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(section.items) { entity ->
                LaunchedEffect(entity) { observers.dispatcher.onEvent(UiEvent(entity, UiEvent.Type.Impression)) }
                renderer.Render(context.renderContext, entity, Modifier)
            }
        }
        val nearEnd by remember(section) {
            // The check is against the two last items: with 10 items, seeing index 8 counts as
            // near the end. An empty row gives -1 >= -2, so it asks straight away.
            derivedStateOf { (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= section.items.size - 2 }
        }
        if (section.hasMoreItems && nearEnd) {
            // Keyed on the section, so it fires once per section instance. The appended section
            // that comes back re-arms it.
            LaunchedEffect(section) { observers.dispatcher.onEvent(UiEvent(section, UiEvent.Type.ScrollToEnd)) }
        }
    }
}
