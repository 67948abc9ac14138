/*
 * Presents a config flow as a Flow of SocialFeatureFlags: each collect call subscribes to the
 * source and passes every config through a new FeatureFlagsCollector bound to that caller.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlagsFlow(private val source: Flow<ConfigModels.NgpSdkConfig>) : Flow<SocialFeatureFlags> {
    override suspend fun collect(collector: FlowCollector<SocialFeatureFlags>) {
        source.collect(FeatureFlagsCollector(collector))
    }
}
