/*
 * Builds one ObjectType named NrtsBillboardHiddenItemEntity through its builder when the companion
 * loads, and getType returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Navigate {
  public companion object {
    private val hiddenItem: ObjectType = ObjectType.Builder("NrtsBillboardHiddenItemEntity").build()

    public fun getType(): ObjectType = hiddenItem
  }
}
