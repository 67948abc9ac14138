/*
 * Emits the user's current logged-in flag once, which gives the combined token flow an initial
 * login value.
 */
package com.netflix.fcm

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStateEmitter(private val user: UserAgent) {
    suspend fun emit(collector: FlowCollector<Boolean>) {
        collector.emit(user.isUserLoggedIn)
    }
}
