/*
 * Declares the GraphQL object type UPIConfiguration as an Apollo ObjectType with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIConfigurationType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UPIConfiguration").build()
  }
}
