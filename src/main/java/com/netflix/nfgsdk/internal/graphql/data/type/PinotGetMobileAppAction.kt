/*
 * Holds a companion type named "PinotGetMobileAppAction", whose list of AppStateType and
 * PinotTrackableType values goes to b() before a().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotGetMobileAppAction {
  companion object {
    val type: n_2 = n_2.a_2("PinotGetMobileAppAction")
        .b(listOf(AppStateType.type, PinotTrackableType.type())).a()
  }
}
