package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Avatar shape with corners rounded by [gap] and an oval cut out of it.
 * The cut-out oval is [ringWidth] * 2 wide and tall and starts at [offset] on both axes.
 */
open class AvatarShape(
    private val gap: Dp,
    private val ringWidth: Dp,
    private val offset: Dp
) : Shape {
    /**
     * Layout direction is ignored, so the cut-out always sits at the top-left of the surface.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Round the corners of the whole avatar surface by the gap
        val gapPx = density.run { gap.toPx() }
        val outerRing = Path().apply {
            addRoundRect(
                RoundRect(
                    size.toRect(),
                    gapPx,
                    gapPx
                )
            )
        }

        val ringWidthPx = density.run { ringWidth.toPx() }
        // This local shadows the property and is the oval's diameter. For OutlineShape at density
        // 1, 11.5 becomes 23px, so with offset -5.8 the oval spans -5.8 to 17.2 on both axes.
        val ringWidth = ringWidthPx * 2
        val offsetPx = density.run { offset.toPx() }
        // Oval to cut out, placed at the offset on both axes
        val innerRing = Path().apply {
            // With a negative offset, part of the oval lies outside the surface, so only the
            // overlap is cut away.
            addOval(
                Rect(
                    offset = Offset(offsetPx, offsetPx),
                    size = Size(ringWidth, ringWidth)
                )
            )
        }
        // Subtract the oval from the rounded surface
        return Outline.Generic(Path.combine(PathOperation.Difference, outerRing, innerRing))
    }
}
