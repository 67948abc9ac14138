/*
 * Builds one descriptor, metric, from its own type name string and the same four entries, in the
 * same order, as CpuFrequencyMetricsCollector.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class CpuFrequencyMetricsCollectorInitializer1 {
    /**
     * Changing this list does not affect the identical list in CpuFrequencyMetricsCollector, so
     * the two must be kept in step by hand.
     */
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("AB74427_PinotVerticalClipTileEntityTreatment")

                .b(
                    listOf(
                        CloudSaveWriteType.putMetric(),
                        NotificationSource.Holder.metric,
                        VerticalClipInterfaceType.Holder.metric,
                        ShareModalConfig.type
                    )
                ).a()
    }
}
