/*
 * Builds one definition from a fixed name and seven values taken from other types' companions, so
 * those companions initialize first; metric returns it unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LeaderboardService {
  public companion object {
    private val definition: n_2 = n_2.a_2("PinotBoxshotWithReminderEntityTreatment")
        .b(listOf(OpenView.metric(), CloudSaveWriteType.putMetric(), NotificationSource.metric(),
          PlayerStatus.type, checkDependencies.metric(), dependencies.metric(), ShareModalConfig.type))
        .a()

    public fun metric(): n_2 = definition
  }
}
