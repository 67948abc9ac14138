/*
 * Renders metric models in Compose by asking the differ for a delegate for each model, and falls
 * back to Pinot content when it finds none. The single-composable path and the lazy-list path make
 * the same lookup. Each passes this router as the renderer, so a delegate can call back into it.
 * When the lazy-list path finds no delegate, it adds one item that composes Metric. That call
 * repeats the lookup and reaches the Pinot fallback.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.m_2
import com.netflix.depp.api.MetricDiffer
import com.netflix.depp.api.MetricModel
import com.netflix.depp.api.MetricResult
import com.netflix.depp.api.MetricSet
import com.netflix.depp.api.MetricsRenderer
import com.netflix.depp.impl.list.LazyMetricColumn
import com.netflix.depp.impl.pinot.PinotContent

class PinotFragmentRouter(
    private val diff: MetricDiffer
) : MetricsRenderer {

    @Composable
    override fun <T : m_2> Metric(
        set: MetricSet,
        metrics: MetricModel<T>?
    ) {
        // Metric is MetricContent with the default, unmodified Modifier.
        MetricContent(set, metrics, modifier = Modifier)
    }

    @Composable
    override fun <T : m_2> MetricContent(
        set: MetricSet,
        metrics: MetricModel<T>?,
        modifier: Modifier
    ) {
        // A null model composes nothing.
        metrics ?: return
        val diffed = diff.delegateFor(metrics)
        if (diffed != null) {
            diffed.DelegateContent(
                renderer = this,
                set = set,
                metrics = metrics,
                modifier = modifier
            )
            // Returning here keeps the Pinot fallback from also drawing under the delegate's
            // content.
            return
        }

        // No delegate registered for this model: fall back to the Pinot renderer
        PinotContent(set, metrics.content())
    }

    @Composable
    override fun <T : m_2> MetricList(
        set: MetricSet,
        metrics: MetricModel<T>,
        state: LazyListState
    ) {
        LazyMetricColumn(set, metrics, state)
    }

    override fun <T : m_2> metricItems(
        set: MetricSet,
        scope: LazyListScope,
        metrics: MetricModel<T>?
    ): MetricResult {
        // A null model adds no items and reports Empty.
        metrics ?: return MetricResult.Empty

        val diffed = diff.delegateFor(metrics)
        if (diffed != null) {
            return diffed.delegateItems(
                renderer = this,
                set = set,
                metrics = metrics,
                scope = scope,
                modifier = Modifier
            )
        }

        // The fixed content type lets the lazy list reuse compositions among fallback items only.
        scope.item(contentType = "PinotFragmentRouter") {
            Metric(set, metrics)
        }
        // The fallback path reports Empty even though it added one item.
        return MetricResult.Empty
    }
}
