/*
 * Describes a GraphQL object type to Apollo, naming it and listing the two action interfaces it
 * implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB71816_PinotScrollToEntityAction {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB71816_PinotScrollToEntityAction").interfaces(listOf(ActionInterface.type, EntityActionInterface.type)).build()
  }
}
