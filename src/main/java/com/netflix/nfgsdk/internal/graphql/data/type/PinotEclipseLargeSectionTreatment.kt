/*
 * Object type descriptor whose single interface is ErrorType.baseSection, a value shared with
 * other section treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseLargeSectionTreatment {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEclipseLargeSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()
  }
}
