/*
 * Logs each consent value and writes it into the permission state flow, which ignores a value
 * equal to its current one.
 */
package com.netflix.fcm

import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ConsentEmitter(private val permissionState: MutableStateFlow<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.d("nf_MessagingOnboardingAgent", "Notification consent changed: consent=$value")
        permissionState.emit(value)
    }
}
