package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

/**
 * Built from the name alone, so reading metric triggers no other Holder initialization.
 */
public class CrashReporterConfig {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("PinotEntityEdge")

                .a()
    }
}
