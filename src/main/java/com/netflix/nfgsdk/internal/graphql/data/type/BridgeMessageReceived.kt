/*
 * Builds the interface type NGPSocial_ErrorOutcome with no parent interfaces, and
 * BridgeMessageSent lists it as an interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as NamedType

class BridgeMessageReceived {
    companion object {
        val type: NamedType = NamedType.Builder("NGPSocial_ErrorOutcome").build()
    }
}
