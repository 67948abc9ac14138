/*
 * Turns each NgpSdkConfig it receives into a SocialFeatureFlags made of four FeatureFlag values
 * (blocking, friends, reporting, settings), logs the result, and forwards it to the wrapped
 * downstream collector.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlagsCollector(private val collector: FlowCollector<SocialFeatureFlags>) :
    FlowCollector<ConfigModels.NgpSdkConfig> {

    override suspend fun emit(value: ConfigModels.NgpSdkConfig) {
        val snapshot = value.ngpSocialFeatureFlags
        // Any null along a path, including a missing ngpSocialFeatureFlags, gives a disabled flag,
        // so a config with no social flags emits four false flags instead of failing.
        val flags = SocialFeatureFlags(
            FeatureFlag(snapshot?.blocking?.enabled ?: false),
            FeatureFlag(snapshot?.friends?.enabled ?: false),
            FeatureFlag(snapshot?.reporting?.enabled ?: false),
            FeatureFlag(snapshot?.settings?.enabled ?: false),
        )

        Log.getMetric("nf_config_agent", "socialFeatureFlagsChanged: $flags")
        collector.emit(flags)
    }
}
