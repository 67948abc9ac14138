/*
 * Draws artwork cards in two forms, a shimmering box and a clickable remote image, each built from
 * the same modifier chain with the width from artworkWidth(), a 0.75 aspect ratio and a 6.0f
 * corner value. Because both use that chain, one can be swapped for the other and keep the same
 * footprint.
 */
package com.netflix.depp.impl.artwork

import Q0.f_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import e0.g_2
import z.d_2

/**
 * Shimmering placeholder with the size, shape and border of an artwork card.
 */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier) {
    // An aspect ratio of 0.75 makes the height equal to the width divided by 0.75, so a width of
    // 120 gives a height of 160.
    val clipped = g_2.a(k_2.t(modifier, artworkWidth()).aspectRatio(0.75f), C.f_2.c(f_2.g(6.0f)))
    val bordered = u.g_2.f(
        clipped,
        f_2.g(1.0f),
        resolveColor(ColorToken.Border.Default),
        C.f_2.c(f_2.g(6.0f)),
    )
    d_2.a(bordered.shimmerBrush(), currentComposer, 0)
}

/**
 * Passes focusAccessibilityLabel and imageRef to RemoteImage and calls onClick on each tap.
 */
@Composable
fun ClickableItem(
    imageRef: String,
    focusAccessibilityLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clipped = g_2.a(k_2.t(modifier, artworkWidth()).aspectRatio(0.75f), C.f_2.c(f_2.g(6.0f)))
    // The click handler is added after the sizing chain, so the clickable area covers the whole
    // sized card.
    RemoteImage(
        focusAccessibilityLabel,
        imageRef,
        clipped.clickable { onClick() },
        contentScale = ContentScale.a.a(),
    )
}
