/*
 * Builds the Apollo ObjectType PinotAddToListButton once, with no interfaces, and set() returns
 * that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type PinotAddToListButton.
 */
class Command {
  companion object CompositeMetrics {
    private val query: ObjectType = ObjectType.Builder("PinotAddToListButton")
        .build()

    fun set(): ObjectType = query
  }
}
