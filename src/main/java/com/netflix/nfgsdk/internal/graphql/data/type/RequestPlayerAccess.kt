package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

public class RequestPlayerAccess {
    public companion object {
        /**
         * Three member descriptors; their companions initialise when this value is built.
         */
        public val type: B_2 = B_2("NGPPublicUserOutcome",
                PlayerAccessGuestTransferError.type, SavePlayerHandleEnd.type,
                RequestPlayerAccessEnd.type)
    }
}
