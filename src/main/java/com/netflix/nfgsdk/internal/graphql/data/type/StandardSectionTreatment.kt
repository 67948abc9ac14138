/*
 * Declares a GraphQL object type implementing only ErrorType.baseSection, held in a companion
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class StandardSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotStandardSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()
  }
}
