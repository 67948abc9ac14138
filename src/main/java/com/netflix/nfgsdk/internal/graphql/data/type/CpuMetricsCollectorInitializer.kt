/*
 * Builds one descriptor, metric, from a type name string and a list holding only
 * ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class CpuMetricsCollectorInitializer {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("ab67034_PinotVerticalClipFanSectionTreatment")

                .b(listOf(ErrorType.baseSection)).a()
    }
}
