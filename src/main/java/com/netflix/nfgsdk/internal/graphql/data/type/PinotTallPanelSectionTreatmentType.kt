/*
 * Declares the Apollo ObjectType for PinotTallPanelSectionTreatment, implementing the single
 * interface in ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotTallPanelSectionTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotTallPanelSectionTreatment")
        .interfaces(listOf(ErrorType.baseSection))
        .build()
  }
}
