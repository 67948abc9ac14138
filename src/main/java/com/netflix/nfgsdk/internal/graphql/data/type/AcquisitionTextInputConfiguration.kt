/*
 * Holds the Apollo descriptor for a GraphQL object type, built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AcquisitionTextInputConfiguration {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AcquisitionTextInputConfiguration").build()
  }
}
