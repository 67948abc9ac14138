/*
 * Exposes one compiled object type built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FetchPlayerAutoGenHandlesEnd {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPProfile").build()
  }
}
