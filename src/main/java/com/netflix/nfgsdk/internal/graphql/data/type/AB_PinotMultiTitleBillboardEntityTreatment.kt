/*
 * Builds one n_2 from the name string and values read from eight other companions, then type
 * returns that same instance on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class AB_PinotMultiTitleBillboardEntityTreatment {
  companion object {
    /**
     * Reading each list entry initialises its companion first, so all eight load, in listed order,
     * before this value exists.
     */
    private val metric: n_2 =
        n_2.a_2("AB_PinotMultiTitleBillboardEntityTreatment")
        .b(listOf(OpenView.type, CloudSaveRequestStatus.diff(),
        CloudSaveWriteType.putMetric(), NotificationSource.type, PlayerStatus.type,
        BillboardEntityTreatmentInterface.type, EntityTreatmentInterface.type,
        ShareModalConfig.type))
        .a()

    val type: n_2 get() = metric
  }
}
