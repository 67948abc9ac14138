/*
 * Declares a schema object type under a fixed name with three interfaces, built once when the
 * companion is first used; type() returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaSuggestionEntityTreatmentType {
    companion object {
        private val definition = ObjectType.Builder("IrmaSuggestionEntityTreatment")
            .interfaces(
                listOf(
                    CommandValue.diff(),
                    AndroidHatcherTypeView.type(),
                    CloudSaveWriteType.putMetric()
                )
            )
            .build()

        fun type(): ObjectType = definition
    }
}
