/*
 * Declares a GraphQL object type once, in the companion, as implementing five interfaces, two of
 * them obtained through method calls instead of fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AwardsBillboardEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(listOf(CommandValue.diff(),
            BillboardEntityInterface.type, BillboardTreatmentInterface.type,
            CloudSaveWriteType.putMetric(), NotificationSource.type)).build()
  }
}
