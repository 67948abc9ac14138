package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import kotlinx.coroutines.flow.FlowCollector

internal class SocialEnabledCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ProcFileReaderParseException.equals> {
    override suspend fun emit(value: ProcFileReaderParseException.equals) {
        // This is the same SOCIAL check as SocialModeCollector. A null list, no matching entry or
        // a null getMetric() all give false.
        val isActuallyEnabled = value.isValid()?.diff()
            ?.any { it.set() == Severed.SOCIAL && it.getMetric() == true } == true
        Log.getMetric("nf_config_agent", "socialFeatureEnabled: $isActuallyEnabled")
        // One Boolean is sent per upstream value, and repeats are not filtered.
        collector.emit(isActuallyEnabled)
    }
}
