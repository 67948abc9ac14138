/*
 * Builds one descriptor, metric, from a type name string and six entries gathered from other
 * types, in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class CrashReportingApi {
    /**
     * The diff() and putMetric() calls and the reads of holder values and type fields all run
     * during companion initialization, so every referenced type is initialized before metric is
     * assigned.
     */
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("PinotGamesEducationBillboardEntityTreatment")

                .b(
                    listOf(
                        CloudSaveRequestStatus.diff(),
                        CloudSaveWriteType.putMetric(),
                        NotificationSource.Holder.metric,
                        PlayerStatus.type,
                        EducationBillboardInterfaceType.Holder.metric,
                        ShareModalConfig.type
                    )
                ).a()
    }
}
