package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

/**
 * No list is passed before a(), so no other Holder is initialized here.
 */
public class CpuMetrics {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("ab67034_PinotArtworkButton")

                .a()
    }
}
