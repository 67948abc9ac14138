package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

/**
 * Empty header content used by gallery sections.
 */
object EmptyMetricPlaceholder {
    /**
     * A single no-op lambda held by the object, so every caller passes the same instance.
     */
    val content: @Composable () -> Unit = {}
}
