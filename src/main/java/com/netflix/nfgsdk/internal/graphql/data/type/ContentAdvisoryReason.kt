/*
 * Exposes one companion value, type, built from the name "ContentAdvisoryReason".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ContentAdvisoryReason {
    companion object {
        val type : n_2 = n_2.a_2("ContentAdvisoryReason").a()
    }
}
