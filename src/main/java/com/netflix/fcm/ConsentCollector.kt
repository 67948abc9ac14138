/*
 * Feeds every notification consent value from the given flow into the shared permission state
 * through ConsentEmitter.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class ConsentCollector(
    private val consentFlow: Flow<Boolean>,
    private val permissionState: MutableStateFlow<Boolean>
) {
    suspend fun collectConsent() {
        consentFlow.collect(ConsentEmitter(permissionState))
    }
}
