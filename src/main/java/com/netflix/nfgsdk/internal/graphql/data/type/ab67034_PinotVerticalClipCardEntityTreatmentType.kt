/*
 * Builds the Apollo ObjectType for ab67034_PinotVerticalClipCardEntityTreatment with three
 * interfaces: CloudSaveWriteType.diff.putMetric(), NotificationSource.set.set() and
 * ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ab67034_PinotVerticalClipCardEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipCardEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.diff.putMetric(),
          NotificationSource.set.set(),
          ShareModalConfig.type))
        .build()
  }
}
