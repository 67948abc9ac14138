/*
 * Builds the Apollo ObjectType for AB74427_PinotVerticalClipSingleModuleEntityTreatment with two
 * interfaces, the result of CloudSaveWriteType.diff.putMetric() and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB74427_PinotVerticalClipSingleModuleEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.diff.putMetric(),
          ShareModalConfig.type))
        .build()
  }
}
