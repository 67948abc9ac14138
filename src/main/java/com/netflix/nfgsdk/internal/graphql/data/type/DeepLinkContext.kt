/*
 * Apollo descriptor for the GraphQL object type PinotCreatorHomeSectionTreatment, which implements
 * one interface taken from ErrorType's baseSection value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DeepLinkContext {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment")
                .interfaces(
                    listOf(
                      ErrorType.baseSection,
                    )
                )
                .build()
    }
}
