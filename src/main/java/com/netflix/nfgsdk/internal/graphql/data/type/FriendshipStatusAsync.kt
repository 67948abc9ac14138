/*
 * Builds a type value named PinotBoxshotDestinationEntityTreatment from four other types, one
 * taken from a method call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class FriendshipStatusAsync {
  companion object {
    val type: n_2 = n_2.a_2("PinotBoxshotDestinationEntityTreatment")
      .b(listOf(CloudSaveWriteType.putMetric(), NotificationSource.type, dependencies.type, ShareModalConfig.type)).a()
  }
}
