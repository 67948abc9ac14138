/*
 * Caches one value built from the name IrmaContinueWatchingEntityTreatment plus four entries taken
 * from other type holders, which are fetched only once, during this companion's initialization,
 * and getType returns that stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class IrmaContinueWatchingEntityTreatmentType {
    companion object {
        // Object type together with the interface types it implements
        private val value = n_2.a_2("IrmaContinueWatchingEntityTreatment")
            .b(listOf(
                CommandValue.diff(),
                EntityTreatmentInterfaceType.getType(),
                ContinueWatchingInterfaceType.getType(),
                CloudSaveWriteType.putMetric()
            ))
            .a()

        fun getType(): n_2 = value
    }
}
