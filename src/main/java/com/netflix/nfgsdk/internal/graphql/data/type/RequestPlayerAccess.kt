/*
 * Holds a B_2 constant built from the string NGPPublicUserOutcome and from
 * PlayerAccessGuestTransferError.type, addPendingContexts.type and RequestPlayerAccessEnd.type,
 * the lookup error type defined alongside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2
import com.netflix.nfgsdk.internal.graphql.data.a.addPendingContexts

public class RequestPlayerAccess {
    public companion object {
        public val type: B_2 = B_2("NGPPublicUserOutcome",
                PlayerAccessGuestTransferError.type, addPendingContexts.type,
                RequestPlayerAccessEnd.type)
    }
}
