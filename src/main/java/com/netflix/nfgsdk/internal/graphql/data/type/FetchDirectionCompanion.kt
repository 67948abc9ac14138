/*
 * Defines a compiled object type that declares two interfaces. One comes from calling
 * CloudSaveWriteType.putMetric() and the other from ShareModalConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FetchDirectionCompanion {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment").interfaces(
        listOf(
          CloudSaveWriteType.putMetric(),
          ShareModalConfig.type,
        )
    ).build()
  }
}
