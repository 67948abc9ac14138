/*
 * Declares the Apollo ObjectType for AB71816_PinotEntityNavigationSectionTreatment, which
 * implements the one interface held in ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB71816_PinotEntityNavigationSectionTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB71816_PinotEntityNavigationSectionTreatment")
        .interfaces(listOf(ErrorType.baseSection))
        .build()
  }
}
