package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip.Position
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip.Style

/**
 * Container for Hawkins tooltip.
 *
 * @param maxWidth Maximum width for the tooltip, in pixels.
 * @param maxHeight Maximum height for the tooltip, in pixels.
 * @param tipFraction Left to right fraction relative to width of the Tooltip where the arrow tip
 * points to, assumed ltr i.e., 0 = ltr.min(tip target x location) and 1 = ltr.max(tip target x
 * location).
 * @param content Composable function that defines content (static text, or custom layout) of the
 * tooltip content area.
 */
@Composable
fun HawkinsTooltipContainer(
    style: Style,
    modifier: Modifier = Modifier,
    maxWidth: Int? = null,
    maxHeight: Int? = null,
    tipFraction: Float = 0.5f,
    alpha: Float = 1.0f,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current

    // Apply arrow dimensions to tooltip container by supplying a representative size. The arrow is
    // computed based upon the direction, hence the shape is calculated in the actual container.
    val arrowDimen = max(style.tipWidth, style.tipHeight)
    // dimenSum is the minimum length of the edge that carries the arrow, so the arrow fits between
    // the rounded corners. For example, cornerRadius 8dp with tip 12x6dp gives 16 + 12 = 28dp.
    val cornerDiameter = style.cornerRadius * 2
    val dimenSum = cornerDiameter + arrowDimen

    // The pixel value is converted with the current density. Null becomes Dp.Unspecified, which
    // leaves that bound open in sizeIn.
    val maxWidthDp =
        maxWidth?.run { with(density) { maxWidth.toDp() } }
            ?: Dp.Unspecified
    val maxHeightDp =
        maxHeight?.run { with(density) { maxHeight.toDp() } }
            ?: Dp.Unspecified

    val directionDependentModifier =
        when (style.position) {
            // The arrow sits on a side edge, so the minimum applies to height.
            Position.Start,
            Position.End ->
                Modifier.sizeIn(
                    minHeight = dimenSum,
                    maxWidth = maxWidthDp,
                    maxHeight = maxHeightDp,
                )

            // The arrow sits on the top or bottom edge, so the minimum applies to width.
            Position.Top,
            Position.TopStart,
            Position.TopEnd,
            Position.Bottom,
            Position.BottomStart,
            Position.BottomEnd ->
                Modifier.sizeIn(
                    minWidth = dimenSum,
                    maxWidth = maxWidthDp,
                    maxHeight = maxHeightDp,
                )
        }

    // The background shape's path holds only the arrow triangle, so it paints just the arrow while
    // the Card paints the rounded body. Padding comes before background, so the arrow, which is
    // drawn outside the shape's size, lands in the margins. The background sits outside the alpha
    // layer, so the arrow colour carries alpha itself and the layer fades only the Card.
    val modifiers =
        modifier
            .then(directionDependentModifier)
            .padding(
                start = style.tooltipStartMargin,
                top = style.tooltipTopMargin,
                end = style.tooltipEndMargin,
                bottom = style.tooltipBottomMargin,
            )
            .background(
                style.color.copy(alpha),
                GenericShape { size, direction ->
                    composeArrowOutline(
                        density,
                        style,
                        tipFraction,
                        this,
                        size,
                        direction,
                    )
                },
            ).alpha(alpha)

    Card(
        modifier = modifiers,
        shape = RoundedCornerShape(style.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = style.color),
    ) {
        Box(
            modifier =
                Modifier.padding(
                    horizontal = style.contentHorizontalPadding,
                    vertical = style.contentVerticalPadding,
                ),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

/**
 * Computes the metrics of the arrow and adds it to the path.
 *
 * @param density Density of the current device.
 * @param style Customization details of the tooltip's arrow.
 * @param tipFraction Fraction along the width or height of the tooltip for horizonal and vertical
 * positions, respectively.
 * @param direction Direction of the container's layout.
 */
private fun composeArrowOutline(
    density: Density,
    style: Style,
    tipFraction: Float,
    path: Path,
    size: Size,
    direction: LayoutDirection,
) {
    val arrowSize =
        Size(
            width = density.run { style.tipWidth.toPx() },
            height = density.run { style.tipHeight.toPx() },
        )
    // Translating all arrow metrics keeping that container's top-left reference origin.
    // TIP: Draw a debug Rect matching the surface size, or use Android Studio's layout inspector to
    // confirm the correctness.
    when (style.position) {
        Position.Top,
        Position.TopStart,
        Position.TopEnd,
        -> {
            // Note: Y axis points downwards, i.e., 0 is at top and the
            // value increases as it moves to the bottom.
            val tipX = size.width * tipFraction
            val containerHeight = size.height

            // The base spans tipX ± tipWidth on the bottom edge, and the tip is tipHeight below
            // the container. In both layout directions tipX is measured from the left edge.
            path.moveTo(tipX - arrowSize.width, containerHeight) // left
            path.lineTo(tipX, containerHeight + arrowSize.height) // tip (center)
            path.lineTo(tipX + arrowSize.width, containerHeight) // right
        }

        Position.Bottom,
        Position.BottomStart,
        Position.BottomEnd,
        -> {
            val tipX =
                when (direction) {
                    // Note: Horizontal reference (origin) is at the left.
                    LayoutDirection.Ltr -> size.width * tipFraction
                    // In Rtl the fraction is still measured from the left, so 0.25 on a 200px width gives tipX = 50.
                    LayoutDirection.Rtl -> size.width * tipFraction
                }

            // The base lies on the top edge and the tip at a negative y, above the container.
            path.moveTo(tipX - arrowSize.width, 0f) // top left
            path.lineTo(tipX, 0f - arrowSize.height) // tip (center)
            path.lineTo(tipX + arrowSize.width, 0f) // top right
        }

        Position.Start -> {
            when (direction) {
                // Start in Ltr puts the arrow on the right edge, pointing right.
                LayoutDirection.Ltr -> composeArrowVertically(path, arrowSize, size, tipFraction)
                // Start in Rtl puts the arrow on the left edge, pointing left.
                LayoutDirection.Rtl -> composeArrowHorizontally(path, arrowSize, size, tipFraction)
            }
        }

        Position.End -> {
            when (direction) {
                // End mirrors Start: the left edge in Ltr, the right edge in Rtl.
                LayoutDirection.Ltr -> composeArrowHorizontally(path, arrowSize, size, tipFraction)
                LayoutDirection.Rtl -> composeArrowVertically(path, arrowSize, size, tipFraction)
            }
        }
    }
}

/**
 * Composes the arrow on the container's left edge, pointing to the left.
 *
 * @param path Path object to compose the arrow into.
 * @param arrowSize Size of the arrow element.
 * @param containerSize Size of the container.
 * @param tipFraction Fraction where the arrow points along the container's vertical axis.
 */
private fun composeArrowHorizontally(path: Path, arrowSize: Size, containerSize: Size, tipFraction: Float) {
    val tipX = 0f
    val tipY = containerSize.height * tipFraction

    // On side edges the roles swap: tip width is the half-base along y, and tip height is the
    // depth outward. The tip lands at a negative x. tipY is never mirrored by layout direction.
    path.moveTo(tipX, tipY - arrowSize.width) // top
    path.lineTo(tipX - arrowSize.height, tipY) // tip (center)
    path.lineTo(tipX, tipY + arrowSize.width) // bottom
}

/**
 * Composes the arrow on the container's right edge, pointing to the right.
 *
 * @param path Path object to compose the arrow into.
 * @param arrowSize Size of the arrow element.
 * @param containerSize Size of the container.
 * @param tipFraction Fraction where the arrow points along the container's vertical axis.
 */
private fun composeArrowVertically(path: Path, arrowSize: Size, containerSize: Size, tipFraction: Float) {
    val tipX = containerSize.width
    val tipY = containerSize.height * tipFraction

    path.moveTo(tipX, tipY - arrowSize.width) // top
    // The tip extends tipHeight beyond the right edge, outside the container bounds.
    path.lineTo(tipX + arrowSize.height, tipY) // tip (center)
    path.lineTo(tipX, tipY + arrowSize.width) // bottom
}
