/*
 * Holds one value from the name string plus AppStateType.type and PinotTrackableType.type()
 * through b; the deep-link action uses the same pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotNavigateToAchievementsAction {
  public companion object getMetric {
    @get:JvmName("diff")
    public val diff: n_2 = n_2.a_2("PinotNavigateToAchievementsAction").b(listOf(AppStateType.type,
        PinotTrackableType.type())).a()
  }
}
