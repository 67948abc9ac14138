package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.set
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import kotlinx.coroutines.flow.FlowCollector

internal class SocialModeCollector(private val collector: FlowCollector<set>) :
    FlowCollector<ProcFileReaderParseException.equals> {
    override suspend fun emit(value: ProcFileReaderParseException.equals) {
        // Only an entry that is SOCIAL with getMetric() true counts. A null list, no such entry or
        // a null flag all give false.
        val hasValidSnapshot = value.isValid()?.diff()
            ?.any { it.set() == Severed.SOCIAL && it.getMetric() == true } == true

        val mode = when {
            // UNKNOWN__ and a null createMetrics() fall back to NONE, the same as SOCIAL_MODE_OFF.
            hasValidSnapshot -> when (value.createMetrics()) {
                AlertClosed.SOCIAL_MODE_OFF -> set.NONE
                AlertClosed.SOCIAL_MODE_LITE -> set.NATIVE
                AlertClosed.SOCIAL_MODE_FULL -> set.WEBVIEW
                AlertClosed.UNKNOWN__ -> set.NONE
                null -> set.NONE
            }
            else -> set.NONE
        }
        collector.emit(mode)
    }
}
