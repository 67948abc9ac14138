/*
 * Exposes one shared n_2 value built from the name LoginSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class NetflixTraceCategory {
    companion object {
        val type: n_2 = n_2.a_2("LoginSuccess")
            .a()
    }
}
