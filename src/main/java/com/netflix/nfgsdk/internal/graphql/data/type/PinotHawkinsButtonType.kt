/*
 * Declares the GraphQL object type PinotHawkinsButton as an Apollo ObjectType with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotHawkinsButtonType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotHawkinsButton").build()
  }
}
