/*
 * Draws a horizontal row of selectable labels that both reflects and drives a PagerState. Each
 * label is highlighted when its index equals the pager's current page. Tapping a label launches an
 * animated scroll to that page on a coroutine scope tied to this composition.
 */
package com.netflix.games.social.ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.label.SelectableLabel
import com.netflix.hawkins.consumer.component.chip.BorderStyle

import kotlinx.coroutines.launch

/**
 * Row of labels, one per page title. Tapping a label scrolls the pager to that page.
 */
@Composable
fun PagerTabs(
    state: PagerState,
    list: List<String>,
    modifier: Modifier = Modifier
) {
    // animateScrollToPage is a suspend function, so click handlers need a scope. This one is
    // cancelled when PagerTabs leaves the composition.
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        list.forEachIndexed { index, value ->
            val isSelected = state.currentPage == index
            // weight(1f) gives each label an equal share of the row width after the 8dp gaps.
            SelectableLabel(
                title = value,
                isSelected = isSelected,
                onClick = { scope.launch { state.animateScrollToPage(index) } },
                modifier = Modifier.weight(1f),
                borderStyle = BorderStyle.Border,
            )
        }
    }
}
