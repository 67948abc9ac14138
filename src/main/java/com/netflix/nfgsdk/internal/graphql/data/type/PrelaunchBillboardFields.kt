/*
 * Holds the compiled PinotPrelaunchBillboardEntityTreatment object type with eight interfaces,
 * built once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PrelaunchBillboardFields {
  companion object Selections {
    /**
     * Repeats the seven interfaces of PinotCloudAppIconBillboardEntityTreatment in the same order,
     * with OpenView.type added first.
     */
    val prelaunchBillboardEntityTreatment: ObjectType = ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment").interfaces(listOf(OpenView.type, CloudSaveRequestStatus.diff(), CloudSaveWriteType.putMetric(), NotificationSource.type, PlayerStatus.type, PinotTreatmentInterface.type, PinotEntityInterface.type, ShareModalConfig.type)).build()
  }
}
