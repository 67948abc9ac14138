/*
 * Holds the compiled PinotCloudAppIconBillboardEntityTreatment object type, built once with the
 * seven interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PlayerConfigFields {
  companion object Selections {
    /**
     * Two list entries are method calls, evaluated when the companion initializes.
     */
    val pinotCloudAppIconBillboardEntityTreatment: ObjectType = ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.diff(), CloudSaveWriteType.putMetric(), NotificationSource.type, PlayerStatus.type, PinotTreatmentInterface.type, PinotEntityInterface.type, ShareModalConfig.type)).build()
  }
}
