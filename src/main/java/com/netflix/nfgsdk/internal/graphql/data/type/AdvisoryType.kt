/*
 * Builds the GraphQL interface type named Advisory once, when the companion initializes, and
 * getType returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as GraphQlInterfaceType

class AdvisoryType {
    companion object {
        private val value = GraphQlInterfaceType.Builder("Advisory").build()

        fun getType(): GraphQlInterfaceType = value
    }
}
