/*
 * Holds one n_2 value named "ab67034_PinotVerticalClipTileEntityTreatment", built from three
 * values that come from calls on other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class skipLines {
  public companion object set {
    public val pinotVerticalClipTileEntityTreatment: n_2 =
        n_2.a_2("ab67034_PinotVerticalClipTileEntityTreatment")
        .b(listOf(CloudSaveWriteType.diff.putMetric(), NotificationSource.set.set(),
            ShareModalConfig.type)).a()
  }
}
