/*
 * Exposes a single compiled object type built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ExternalControllerConnected {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPPlayer_SuggestedHandle").build()
  }
}
