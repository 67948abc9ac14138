package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class EventSender {
  public companion object {
    /**
     * Object NGPAuthenticatedUser, implementing the interface held by getLoggingSchema.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPAuthenticatedUser",
      implements = listOf(getLoggingSchema.type)
    )
  }
}
