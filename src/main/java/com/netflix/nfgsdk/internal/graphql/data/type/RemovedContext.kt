/*
 * Declares the Apollo object type NGPFriendship_RejectInvitationError, which has no interfaces and
 * is built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RemovedContext {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()
    }
}
