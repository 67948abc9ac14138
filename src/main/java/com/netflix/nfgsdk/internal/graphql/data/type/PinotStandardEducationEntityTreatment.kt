/*
 * Defines the "PinotStandardEducationEntityTreatment" descriptor from four entries; the first
 * comes from a putMetric() call, and the other three are stored type properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class PinotStandardEducationEntityTreatment {
  public companion object {
    public val type: n_2 =
        n_2.a_2("PinotStandardEducationEntityTreatment")
          .b(listOf(
            CloudSaveWriteType.putMetric(),
            NotificationSource.type,
            EducationEntityTreatmentInterface.type,
            ShareModalConfig.type
          )).a()
  }
}
