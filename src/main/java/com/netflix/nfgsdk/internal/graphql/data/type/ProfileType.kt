/*
 * Declares the GraphQL object type Profile as an Apollo ObjectType implementing the one interface
 * in Node.set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfileType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Profile")
        .interfaces(listOf(Node.set))
        .build()
  }
}
