/*
 * Holds the dp sizes and thresholds that screens use to choose between compact and alternate
 * layouts, plus helpers that read them. Each over*Threshold extension reads maxWidth or maxHeight
 * from a BoxWithConstraints scope, so it can only be called inside that block's content.
 * dialogWidth instead reads the screen width from LocalConfiguration.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@get:JvmName("getWidth_narrowed_bottom_sheet_content")
val width_narrowed_bottom_sheet_content = 560.dp
@get:JvmName("getWidth_narrowed_content")
val width_narrowed_content = 500.dp

const val THRESHOLD_SCROLL_TO_COLLAPSED = 20

// Keeps the dialog between its minimum width and its maximum width, capped by the screen width minus a margin.
@Composable
fun dialogWidth(modifier: Modifier): Modifier =
    modifier.widthIn(
        min = dialogMinWidth,
        max = dialogMaxWidth.coerceAtMost(
            LocalConfiguration.current.screenWidthDp.dp - dialogMargin
        )
    )

@Composable
fun BoxWithConstraintsScope.overBottomSheetWidthThreshold(): Boolean {
    // The comparison is strict, so a width of exactly 440dp still counts as not over the
    // threshold.
    return maxWidth > max_threshold_for_alternate_bottom_sheet_layout
}

@Composable
fun BoxWithConstraintsScope.overDialogWidthThreshold(): Boolean {
    return maxWidth > max_threshold_for_alternate_dialog_layout
}

@Composable
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean {
    // Height is measured against the same 600dp limit that overWidthThreshold uses for width.
    return maxHeight > max_threshold_for_alternate_layout
}

@Composable
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean {
    return maxWidth > max_threshold_for_alternate_layout
}

/**
 * With a 400dp screen, dialogWidth caps the width at min(560dp, 400dp - 32dp) = 368dp. The margin
 * only takes effect on screens narrower than 592dp.
 */
private val dialogMaxWidth = 560.dp
private val dialogMargin = 32.dp
private val dialogMinWidth = 200.dp
@get:JvmName("getMax_threshold_for_alternate_bottom_sheet_layout")
val max_threshold_for_alternate_bottom_sheet_layout = 440.dp
@get:JvmName("getMax_threshold_for_alternate_dialog_layout")
val max_threshold_for_alternate_dialog_layout = 440.dp
@get:JvmName("getMax_threshold_for_alternate_layout")
val max_threshold_for_alternate_layout = 600.dp
