/*
 * Holds the compiled PinotStandardMobileAppIconEntityTreatment object type, built once with five
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class StandardMobileAppIconFields {
  companion object Selections {
    /**
     * A subset of the billboard interface lists, without the diff() and NotificationSource
     * entries.
     */
    val standardMobileAppIconEntityTreatment: ObjectType = ObjectType.Builder("PinotStandardMobileAppIconEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(), PlayerStatus.type, PinotTreatmentInterface.type, PinotEntityInterface.type, ShareModalConfig.type)).build()
  }
}
