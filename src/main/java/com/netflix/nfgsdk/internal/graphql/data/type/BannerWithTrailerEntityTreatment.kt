/*
 * Declares a GraphQL object type, built once in the companion, that implements four interfaces,
 * one fewer than the awards billboard treatment lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class BannerWithTrailerEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaBannerWithTrailerEntityTreatment").interfaces(listOf(CommandValue.diff(),
            BillboardEntityInterface.type, BillboardTreatmentInterface.type,
            CloudSaveWriteType.putMetric())).build()
  }
}
