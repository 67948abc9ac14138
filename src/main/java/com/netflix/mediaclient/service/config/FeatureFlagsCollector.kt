package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.CompositeMetrics
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlagsCollector(private val collector: FlowCollector<SocialFeatureFlags>) :
    FlowCollector<ProcFileReaderParseException.equals> {

    override suspend fun emit(value: ProcFileReaderParseException.equals) {
        val snapshot = value.getSnapshot()
        // A null snapshot, or any null along a chain, makes that flag false, so a missing snapshot
        // turns off all four.
        val flags = SocialFeatureFlags(
            CompositeMetrics(snapshot?.putMetric()?.set() ?: false),
            CompositeMetrics(snapshot?.set()?.diff() ?: false),
            CompositeMetrics(
                snapshot?.CompositeMetrics()?.CompositeMetrics() ?: false
            ),
            CompositeMetrics(snapshot?.diff()?.getMetric() ?: false),
        )

        Log.getMetric("nf_config_agent", "socialFeatureFlagsChanged: $flags")
        // This is sent for every upstream value, even when the flags equal the previous ones.
        collector.emit(flags)
    }
}
