/*
 * Exposes one shared Apollo interface type named PinotMessagingBaseSectionTreatment, built once
 * through its builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as InterfaceTypeDefinition

class FirstTimeUserExperienceComplete {
  companion object {
    val type: InterfaceTypeDefinition = InterfaceTypeDefinition.Builder("PinotMessagingBaseSectionTreatment").build()
  }
}
