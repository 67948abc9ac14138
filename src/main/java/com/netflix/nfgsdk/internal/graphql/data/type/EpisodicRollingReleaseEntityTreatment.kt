/*
 * Declares a GraphQL object type, built once in the companion, that implements five interfaces,
 * including both the rolling-release and the episodic-release entity interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class EpisodicRollingReleaseEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseEntityTreatment").interfaces(
            listOf(OpenView.type, PlayerStatus.type,
                RollingReleaseEntityInterface.type,
                EpisodicReleaseEntityInterface.type, ShareModalConfig.type)).build()
  }
}
