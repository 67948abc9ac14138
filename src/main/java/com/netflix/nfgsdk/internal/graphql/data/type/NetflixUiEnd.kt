/*
 * Exposes one shared n_2 value for NGPProgress_SlotLimitExceededError, built with a list holding
 * ErrorOutcome's type value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class NetflixUiEnd {
    companion object {
        val type: n_2 = n_2.a_2("NGPProgress_SlotLimitExceededError")
            .b(listOf(
            ErrorOutcome.type
            )
            )
            .a()
    }
}
