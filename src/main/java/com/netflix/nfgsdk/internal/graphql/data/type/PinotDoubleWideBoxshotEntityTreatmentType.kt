/*
 * Builds the Apollo ObjectType for PinotDoubleWideBoxshotEntityTreatment with two interfaces, the
 * result of CloudSaveWriteType.diff.putMetric() and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotDoubleWideBoxshotEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotDoubleWideBoxshotEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.diff.putMetric(),
          ShareModalConfig.type))
        .build()
  }
}
