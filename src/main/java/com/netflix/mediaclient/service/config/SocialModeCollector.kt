/*
 * Maps each NgpSdkConfig to a SocialUiMode and forwards it downstream, without the logging the
 * sibling collectors do. The social experience decides the mode only when an enabled SOCIAL
 * entitlement exists; in every other case the mode is NONE.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialUiMode
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import kotlinx.coroutines.flow.FlowCollector

internal class SocialModeCollector(private val collector: FlowCollector<SocialUiMode>) :
    FlowCollector<ConfigModels.NgpSdkConfig> {
    override suspend fun emit(value: ConfigModels.NgpSdkConfig) {
        // Uses the same entitlement test as SocialEnabledCollector, so whenever that collector
        // emits false for a config, this one emits NONE.
        val hasValidSnapshot = value.ngpFeatureEntitlements?.entitlements
            ?.any { it.namespace == Severed.SOCIAL && it.enabled == true } == true

        // Example: an enabled SOCIAL entitlement with SOCIAL_MODE_LITE gives NATIVE, and the same
        // experience with no entitlement gives NONE.
        val mode = when {
            // UNKNOWN__ and a null social experience fall back to NONE, the same as SOCIAL_MODE_OFF.
            hasValidSnapshot -> when (value.ngpSocialExperience) {
                AlertClosed.SOCIAL_MODE_OFF -> SocialUiMode.NONE
                AlertClosed.SOCIAL_MODE_LITE -> SocialUiMode.NATIVE
                AlertClosed.SOCIAL_MODE_FULL -> SocialUiMode.WEBVIEW
                AlertClosed.UNKNOWN__ -> SocialUiMode.NONE
                null -> SocialUiMode.NONE
            }
            else -> SocialUiMode.NONE
        }
        collector.emit(mode)
    }
}
