/*
 * Data class pairing a playerId with an Optional readAt typed as Any, so readAt can be left
 * Absent; toString prints under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class InitializationRestart(val playerId: String, val readAt: Optional<Any>) {
    override fun toString(): String {
        return "NGPSocial_AcknowledgeNotificationInput(playerId=$playerId, readAt=$readAt)"
    }
}
