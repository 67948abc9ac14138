/*
 * Holds a shared Apollo description of the GraphQL object type PinotSearchHintsSection, which
 * implements Node.set and CloudSaveReadType.putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfilesApi {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotSearchHintsSection")
            .interfaces(listOf(Node.set, CloudSaveReadType.putMetric()))
            .build()
    }
}
