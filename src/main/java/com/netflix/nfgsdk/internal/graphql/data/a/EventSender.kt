/*
 * Declares the NGPAuthenticatedUser object type. Its implements list passes Node.set through
 * apollo3Interface, exactly as JSONException does for Account.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.Node

public class EventSender {
  public companion object {
    /**
     * Object NGPAuthenticatedUser, implementing the Node interface.
     */
    public val type: ObjectType = ObjectType(
      name = "NGPAuthenticatedUser",
      implements = listOf(apollo3Interface(Node.set))
    )
  }
}
