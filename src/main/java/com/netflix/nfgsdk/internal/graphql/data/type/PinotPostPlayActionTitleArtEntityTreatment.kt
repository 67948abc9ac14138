/*
 * Holds a companion type named "PinotPostPlayActionTitleArtEntityTreatment". Its three-item list,
 * led by CloudSaveWriteType and ending with ShareModalConfig, goes to b() before a().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotPostPlayActionTitleArtEntityTreatment {
  companion object {
    val type: n_2 = n_2.a_2("PinotPostPlayActionTitleArtEntityTreatment")
        .b(listOf(CloudSaveWriteType.diff.putMetric(), NotificationSource.set.set(), ShareModalConfig.type)).a()
  }
}
