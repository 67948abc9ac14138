/*
 * Declares a GraphQL object type implementing two interfaces, built once and shared through the
 * companion's type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PostPlayStandardTileEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotPostPlayStandardTileEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(),
            ShareModalConfig.type)).build()
  }
}
