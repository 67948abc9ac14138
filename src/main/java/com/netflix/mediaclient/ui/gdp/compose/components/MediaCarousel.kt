/*
 * Lays out a game's artwork urls as a horizontally scrolling row of cropped, round-cornered tiles,
 * and draws nothing when the list is empty.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.image.composeMetrics

/** The game's media: its landscape artworks in a row. Nothing shows without any. */
@Composable
fun MediaCarousel(urls: List<String>, modifier: Modifier = Modifier) {
    if (urls.isEmpty()) return
    // Tiles sit 8 dp apart, with 12 dp of padding at each end of the row.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each tile is 120 dp high at 16:9, so about 213 dp wide. Its image is cropped to fill it,
        // and composeMetrics gets no content description.
        items(urls) { url ->
            composeMetrics(
                url = url,
                contentDescription = null,
                modifier = Modifier.height(120.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(6.dp)),
                scale = ContentScale.Crop,
            )
        }
    }
}
