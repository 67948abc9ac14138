/*
 * Packs the token, permission and login flag into one triple and emits it to the given collector.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

internal class TokenStateCombiner {
    suspend fun emit(collector: FlowCollector<Triple<String?, Boolean, Boolean>>, token: String?, permission: Boolean, loggedIn: Boolean) {
        collector.emit(Triple(token, permission, loggedIn))
    }
}
