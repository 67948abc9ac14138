/*
 * Builds one descriptor, metric, from a type name string and two entries, InputKind.type and
 * SharedInterfaceType.Holder.metric, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class CrossPlatformSharedMetadata {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("NGPLocalizedString")

                .b(
                    listOf(
                        InputKind.type,
                        SharedInterfaceType.Holder.metric
                    )
                ).a()
    }
}
