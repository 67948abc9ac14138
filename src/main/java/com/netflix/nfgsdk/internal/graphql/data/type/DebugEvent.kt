/*
 * Apollo descriptor for the GraphQL object type NGPFriendship_SendInvitationError, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DebugEvent {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationError")
                .build()
    }
}
