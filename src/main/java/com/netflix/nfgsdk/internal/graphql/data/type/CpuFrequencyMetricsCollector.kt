/*
 * Builds one descriptor, metric, from a type name string and four entries taken from other types:
 * a putMetric() call, two Holder.metric values and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class CpuFrequencyMetricsCollector {
    /**
     * Reading these values during companion initialization forces the referenced types to
     * initialize before metric is set.
     */
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("AB74427_PinotVerticalClipCardEntityTreatment")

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
