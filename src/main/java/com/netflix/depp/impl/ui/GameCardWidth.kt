package com.netflix.depp.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A game card's width: three and a half cards across the screen's shorter side, 96 to 160 dp. */
@Composable
fun gameCardWidth(): Dp {
    val configuration = LocalConfiguration.current
    val shorterSide = minOf(configuration.screenWidthDp, configuration.screenHeightDp)
    return (shorterSide / 3.5f).dp.coerceIn(96.dp, 160.dp)
}
