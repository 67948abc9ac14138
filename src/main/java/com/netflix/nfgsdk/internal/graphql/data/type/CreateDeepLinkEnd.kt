package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

/**
 * Built from the name alone; the schema name ends in Error while the class name ends in End.
 */
public class CreateDeepLinkEnd {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("NGPPlayer_SavePreferredLanguageError")

                .a()
    }
}
