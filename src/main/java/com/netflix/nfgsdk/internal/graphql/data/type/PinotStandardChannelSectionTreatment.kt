/*
 * Declares PinotStandardChannelSectionTreatment as an object type whose only interface list entry
 * is ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardChannelSectionTreatment {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardChannelSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()
  }
}
