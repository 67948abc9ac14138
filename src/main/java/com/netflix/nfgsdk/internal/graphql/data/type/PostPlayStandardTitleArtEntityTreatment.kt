/*
 * Declares a GraphQL object type with the same two interfaces as the tile treatment, built once in
 * a companion field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PostPlayStandardTitleArtEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotPostPlayStandardTitleArtEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(),
            ShareModalConfig.type)).build()
  }
}
