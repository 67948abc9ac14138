/*
 * Presents a config flow as a Flow<Boolean>: each collect call subscribes to the source and passes
 * every config through a new SocialEnabledCollector.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocialEnabledFlow(private val source: Flow<ConfigModels.NgpSdkConfig>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SocialEnabledCollector(collector))
    }
}
