/*
 * Creates a GraphQL interface type named PinotContentMetadataContainer once, with nothing else set
 * on its builder, and returns that single instance from every definition() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as GraphQLType

class PinotContentMetadataContainer {
  companion object Accessor {
    private val treatment: GraphQLType = GraphQLType.Builder("PinotContentMetadataContainer").build()

    fun definition(): GraphQLType = treatment
  }
}
