/*
 * Holds a single definition built once, when the companion first loads, from a fixed name and
 * values read from five other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LeaderboardOptionCompanion {
  public companion object {
    private val definition: n_2 = n_2.a_2("PinotStandardEducationBillboardEntityTreatment")
        .b(listOf(CloudSaveRequestStatus.diff(), CloudSaveWriteType.putMetric(),
          NotificationSource.metric(), dependencies.metric(), ShareModalConfig.type)).a()

    public fun metric(): n_2 = definition
  }
}
