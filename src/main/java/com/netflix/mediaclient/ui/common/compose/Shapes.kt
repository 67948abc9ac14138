package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A filled dot (a presence status), moved by the offsets from the centre of its bounds. */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, horizontalOffset: Dp = 0.dp, verticalOffset: Dp = 0.dp) {
    Canvas(modifier) {
        drawCircle(color, center = center + Offset(horizontalOffset.toPx(), verticalOffset.toPx()))
    }
}

/** A ring of [strokeWidth] inside its bounds. */
@Composable
fun Ring(color: Color, strokeWidth: Dp, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        drawCircle(color, radius = (size.minDimension - strokeWidth.toPx()) / 2, style = Stroke(strokeWidth.toPx()))
    }
}
