/*
 * Declares the Account object type. Its implements list is built by passing Node.set through
 * apollo3Interface, the same way EventSender builds its list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.Node

public class JSONException {
  public companion object {
    /**
     * Object Account, sharing the Node interface with NGPAuthenticatedUser.
     */
    public val type: ObjectType = ObjectType(
      name = "Account",
      implements = listOf(apollo3Interface(Node.set))
    )
  }
}
