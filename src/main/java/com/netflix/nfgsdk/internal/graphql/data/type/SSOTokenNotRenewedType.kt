/*
 * Keeps one value built from the name SSOTokenNotRenewed, and getType returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class SSOTokenNotRenewedType {
    companion object {
        private val value = n_2.a_2("SSOTokenNotRenewed").a()

        fun getType(): n_2 = value
    }
}
