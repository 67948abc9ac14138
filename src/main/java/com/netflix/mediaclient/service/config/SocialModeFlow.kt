package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.set
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReaderParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to source again and maps every upstream value to one mode.
 */
internal class SocialModeFlow(private val source: Flow<ProcFileReaderParseException.equals>) : Flow<set> {
    override suspend fun collect(collector: FlowCollector<set>) {
        source.collect(SocialModeCollector(collector))
    }
}
