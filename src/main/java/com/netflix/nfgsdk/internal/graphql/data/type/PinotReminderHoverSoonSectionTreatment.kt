/*
 * Object type descriptor using ErrorType.baseSection as its only interface, like the eclipse and
 * channel treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotReminderHoverSoonSectionTreatment {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotReminderHoverSoonSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()
  }
}
