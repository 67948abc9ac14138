/*
 * Tells each snapshot listener that the current profile is ready.
 */
package com.netflix.mediaclient.service.user

internal fun UserAgentImpl.notifyCurrentProfileReadyToUse() {
    snapshot.forEach { listener ->
        listener.onCurrentProfileReadyToUse()
    }
}
