/*
 * Builds the ObjectType for schema type IrmaCreatorHomeSectionTreatment, with three interfaces
 * taken from CommandValue, Node and CloudSaveWriteType when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformPlatformImpl {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaCreatorHomeSectionTreatment")
                .interfaces(listOf(
                        CommandValue.diff(),
                        Node.set,
                        CloudSaveWriteType.putMetric()))
                .build()
    }
}
