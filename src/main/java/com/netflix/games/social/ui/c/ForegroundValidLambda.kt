package com.netflix.games.social.ui.c

import kotlinx.coroutines.CoroutineScope

internal class ForegroundValidLambda(
    private val collector: CompositeMetricsCollector,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts a collector sync tagged with the "appForeground" reason.
        collector.sync("appForeground")
    }
}
