/*
 * Declares a GraphQL object type whose only interface is ErrorType.baseSection, built once in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class StandardContinueEngagingSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotStandardContinueEngagingSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()
  }
}
