/*
 * Builds one definition from a fixed name and four companion values at load time; metric returns
 * that cached instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class LeaderboardPage {
  public companion object {
    private val definition: n_2 = n_2.a_2("PinotStandardDestinationEntityTreatment")
        .b(listOf(CloudSaveWriteType.putMetric(), NotificationSource.metric(), dependencies.metric(),
          ShareModalConfig.type)).a()

    public fun metric(): n_2 = definition
  }
}
