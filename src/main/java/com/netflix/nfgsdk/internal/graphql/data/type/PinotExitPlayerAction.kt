/*
 * Describes to Apollo an object type that implements both the action and the entity-action
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotExitPlayerAction {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotExitPlayerAction").interfaces(listOf(ActionInterface.type, EntityActionInterface.type)).build()
  }
}
