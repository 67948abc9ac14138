/*
 * Builds once, in the companion, a value from the aliased constructor with a name and three member
 * types, and returns that same instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2 as UnionType

class NGPFriendshipRejectInvitationOutcomeType {
    companion object {
        private val definition = UnionType(
            "NGPFriendship_RejectInvitationOutcome",
            AppHeartbeat.type,
            AddedMultipleContexs.type(),
            RemovedContext.type,
        )

        fun type(): UnionType = definition
    }
}
