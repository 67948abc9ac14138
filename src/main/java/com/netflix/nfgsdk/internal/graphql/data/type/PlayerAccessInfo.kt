/*
 * Holds argument definitions named first and after, plus the ObjectType for
 * PinotPopularSearchesListSection, which implements Node.set and CloudSaveReadType.putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PlayerAccessInfo {
    companion object {
        @JvmField
        val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        @JvmField
        val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

        val type: ObjectType = ObjectType.Builder("PinotPopularSearchesListSection")
                .interfaces(listOf(
                        Node.set,
                        CloudSaveReadType.putMetric()
                ))
                .build()
    }
}
