/*
 * Holds two object descriptors: the nested State companion names NGPSSOLoginSuccess, and the outer
 * companion names NGPProfile.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class Logger {
  public class State {
    public companion object {
      public val type: ObjectType = ObjectType(
        name = "NGPSSOLoginSuccess"
      )
    }
  }

  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPProfile"
    )
  }
}
