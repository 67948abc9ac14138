/*
 * Maps each NgpSdkConfig to a Boolean that is true only when an entitlement in the SOCIAL
 * namespace has enabled set to true, then logs that value and forwards it downstream.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import kotlinx.coroutines.flow.FlowCollector

internal class SocialEnabledCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ConfigModels.NgpSdkConfig> {
    override suspend fun emit(value: ConfigModels.NgpSdkConfig) {
        // A missing entitlements object, an empty list, or an enabled value that is null or false
        // all give false. The trailing == true turns the nullable result into a plain Boolean.
        val isActuallyEnabled = value.ngpFeatureEntitlements?.entitlements
            ?.any { it.namespace == Severed.SOCIAL && it.enabled == true } == true
        Log.getMetric("nf_config_agent", "socialFeatureEnabled: $isActuallyEnabled")
        collector.emit(isActuallyEnabled)
    }
}
