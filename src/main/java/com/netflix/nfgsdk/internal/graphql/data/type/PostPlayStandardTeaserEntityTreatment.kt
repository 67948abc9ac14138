/*
 * Declares a GraphQL object type implementing three interfaces, one of them from a method call,
 * and holds it in a companion field built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PostPlayStandardTeaserEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotPostPlayStandardTeaserEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(),
            NotificationSource.type, ShareModalConfig.type)).build()
  }
}
