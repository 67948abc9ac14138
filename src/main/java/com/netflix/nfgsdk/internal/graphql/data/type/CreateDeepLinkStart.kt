package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

/**
 * Built from the name alone; it pairs with CreateDeepLinkEnd, and its schema name ends in Success.
 */
public class CreateDeepLinkStart {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("NGPPlayer_SavePreferredLanguageSuccess")

                .a()
    }
}
