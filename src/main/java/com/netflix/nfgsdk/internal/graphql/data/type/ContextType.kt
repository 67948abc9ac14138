/*
 * Exposes one descriptor, metric, built once from a type name string and a list of five entries
 * taken from other types' holders or their diff() and putMetric() functions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class ContextType {
    /**
     * Initializing this companion reads each listed holder and calls diff() and putMetric(), so
     * those types are initialized first, the first time metric is accessed.
     */
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("IrmaStandardBillboardEntityTreatment")

                .b(
                    listOf(
                        CommandValue.diff(),
                        StandardBillboardInterfaceType.Holder.metric,
                        SharedInterfaceType.Holder.metric,
                        CloudSaveWriteType.putMetric(),
                        NotificationSource.Holder.metric
                    )
                ).a()
    }
}
