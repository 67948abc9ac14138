package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class IrmaContinueWatchingEntityTreatmentType {
    /**
     * Calls each listed type's getType while initializing, so those companions are initialized
     * before this value exists.
     */
    companion object {
        // Object type together with the interface types it implements
        private val value = n_2.a_2("IrmaContinueWatchingEntityTreatment")
            .b(listOf(
                CommandValue.getType(),
                EntityTreatmentInterfaceType.getType(),
                ContinueWatchingInterfaceType.getType(),
                CloudSaveWriteType.getType()
            ))
            .a()

        fun getType(): n_2 = value
    }
}
