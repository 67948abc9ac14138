/*
 * Constructs a UnionTypeDefinition named NGPLogoutOutcome from two member types:
 * GetPlayerIdentitiesRequest and GetPlayerAuthCodeEnd.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionTypeDefinition

class GameplayStop {
  companion object {
    val type: UnionTypeDefinition = UnionTypeDefinition("NGPLogoutOutcome", GetPlayerIdentitiesRequest.type,
      GetPlayerAuthCodeEnd.type)
  }
}
