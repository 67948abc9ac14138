package com.netflix.mediaclient.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** The vertical padding of [values] with [offset] more at the top. */
fun offsetPadding(values: PaddingValues, offset: Dp): PaddingValues =
    PaddingValues(top = values.calculateTopPadding() + offset, bottom = values.calculateBottomPadding())
