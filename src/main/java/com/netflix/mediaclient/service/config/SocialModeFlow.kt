/*
 * Presents a config flow as a Flow<SocialUiMode>: each collect call subscribes to the source and
 * maps every config through a new SocialModeCollector bound to that caller.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialUiMode
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocialModeFlow(private val source: Flow<ConfigModels.NgpSdkConfig>) : Flow<SocialUiMode> {
    override suspend fun collect(collector: FlowCollector<SocialUiMode>) {
        source.collect(SocialModeCollector(collector))
    }
}
