package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class JSONException {
  public companion object {
    /**
     * Object Account, sharing the getLoggingSchema interface with NGPAuthenticatedUser.
     */
    public val type: ObjectType = ObjectType(
      name = "Account",
      implements = listOf(getLoggingSchema.type)
    )
  }
}
