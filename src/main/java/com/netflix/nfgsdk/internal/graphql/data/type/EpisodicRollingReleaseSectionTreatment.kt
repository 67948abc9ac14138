/*
 * Declares a GraphQL object type whose only declared interface is ErrorType.baseSection, built
 * once in the companion field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class EpisodicRollingReleaseSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseSectionTreatment").interfaces(
            listOf(ErrorType.baseSection)).build()
  }
}
