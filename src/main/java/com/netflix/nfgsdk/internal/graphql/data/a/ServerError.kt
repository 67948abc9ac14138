/*
 * Exposes, through its companion, the Apollo ObjectType descriptor named
 * FeatureConfigurationUnavailable.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class ServerError {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "FeatureConfigurationUnavailable"
    )
  }
}
