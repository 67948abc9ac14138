/*
 * Describes to Apollo an object type that implements six interfaces: three for billboard
 * treatment, entity and display, and three for episodic entity and treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEpisodicBillboardEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEpisodicBillboardEntityTreatment").interfaces(listOf(BillboardTreatmentInterface.type, BillboardEntityInterface.type, BillboardDisplayInterface.type, EpisodicEntityTreatmentInterface.type, EpisodicEntityInterface.type, EpisodicTreatmentInterface.type)).build()
  }
}
