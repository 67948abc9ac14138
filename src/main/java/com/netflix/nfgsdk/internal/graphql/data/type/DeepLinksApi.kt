/*
 * Apollo descriptor for the GraphQL object type PinotCreatorHomeSection, which implements two
 * interfaces in this order: Node's set value, then the result of CloudSaveReadType.putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DeepLinksApi {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSection")
                .interfaces(
                    listOf(
                      Node.set,
                      CloudSaveReadType.putMetric(),
                    )
                )
                .build()
    }
}
