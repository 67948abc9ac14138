/*
 * Builds one n_2 from the name string and seven companion values; type returns that instance on
 * every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotReminderBillboardEntityTreatment {
  companion object {
    /**
     * Same entries, in the same order, as AB_PinotMultiTitleBillboardEntityTreatment's list,
     * except OpenView.type.
     */
    private val metric: n_2 =
        n_2.a_2("PinotReminderBillboardEntityTreatment")
        .b(listOf(CloudSaveRequestStatus.diff(), CloudSaveWriteType.putMetric(),
        NotificationSource.type, PlayerStatus.type, BillboardEntityTreatmentInterface.type,
        EntityTreatmentInterface.type, ShareModalConfig.type))
        .a()

    val type: n_2 get() = metric
  }
}
