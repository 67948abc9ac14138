/*
 * Object type descriptor with three interfaces; two come from function calls, so they are
 * evaluated when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityAddToListAction {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction").interfaces(listOf(AppStateType.type, PinotTrackableType.type(), SubmitStatRecordResult.getMetric())).build()
  }
}
