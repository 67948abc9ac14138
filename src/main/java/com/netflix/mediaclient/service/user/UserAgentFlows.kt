package com.netflix.mediaclient.service.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Get the account flow: emits true on login and false on logout.
 */

fun UserAgent.accountFlow(): Flow<Boolean> = callbackFlow {
    val listener = object : UserStatusListenerAdapter() {
        override fun onLogin() {
            trySend(true)
        }

        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
            trySend(false)
        }
    }

    addListener(listener)
    // The flow stays open until the collector cancels, and the listener is removed then so it is
    // not left registered.
    awaitClose{ removeListener(listener) }
}
