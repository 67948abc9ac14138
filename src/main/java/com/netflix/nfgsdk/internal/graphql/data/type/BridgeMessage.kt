/*
 * Exposes a single object type descriptor for NGPSignupRequired that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessage {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSignupRequired").build()
    }
}
