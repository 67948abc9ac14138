/*
 * Passes b the same two values as the achievements action; the Kotlin property is getMetric, but
 * Java calls set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotNavigateToDeepLinkInsideAppAction {
  public companion object set {
    @get:JvmName("set")
    public val getMetric: n_2 =
        n_2.a_2("PinotNavigateToDeepLinkInsideAppAction").b(listOf(AppStateType.type,
        PinotTrackableType.type())).a()
  }
}
