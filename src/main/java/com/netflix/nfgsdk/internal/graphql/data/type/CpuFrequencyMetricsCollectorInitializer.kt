/*
 * Builds a single descriptor, metric, from a type name string and a one-entry list holding
 * ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class CpuFrequencyMetricsCollectorInitializer {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("AB74427_PinotVerticalClipSingleModuleSectionTreatment")

                .b(listOf(ErrorType.baseSection)).a()
    }
}
