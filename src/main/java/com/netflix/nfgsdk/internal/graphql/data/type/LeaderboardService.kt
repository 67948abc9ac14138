package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LeaderboardService {
  public companion object {
    /**
     * Reads seven other companions' metric() values, so none of them may refer back here.
     */
    private val definition: n_2 = n_2.a_2("PinotBoxshotWithReminderEntityTreatment")
        .b(listOf(OpenView.metric(), CloudSaveWriteType.metric(), NotificationSource.metric(),
          PlayerStatus.metric(), checkDependencies.metric(), dependencies.metric(), ShareModalConfig.metric()))
        .a()

    public fun metric(): n_2 = definition
  }
}
