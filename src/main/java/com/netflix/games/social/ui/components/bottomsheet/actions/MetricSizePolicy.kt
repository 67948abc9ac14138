/*
 * Lays out one child at its own measured size at the origin and records that pixel size in the
 * shared MutableState through setMetricSize, leaving the layout itself unchanged.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

internal class MetricSizePolicy(
    private val metricSize: MutableState<IntSize>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // first() throws on an empty list, and any further children are neither measured nor
        // placed.
        val placeable = measurables.first().measure(constraints)
        setMetricSize(metricSize, IntSize(placeable.width, placeable.height))
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
