/*
 * Exposes, through its companion, the Apollo ObjectType descriptor named FeatureUnavailable.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class NoConnectionError {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "FeatureUnavailable"
    )
  }
}
