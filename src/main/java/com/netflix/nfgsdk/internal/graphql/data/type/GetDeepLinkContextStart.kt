/*
 * Constructs a UnionTypeDefinition named NGPProgress_SaveSlotOutcome over seven members, two of
 * them obtained through getType() and metric() calls rather than fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionTypeDefinition

class GetDeepLinkContextStart {
  companion object {
    val type: UnionTypeDefinition = UnionTypeDefinition("NGPProgress_SaveSlotOutcome",
      NetflixAccessButtonRequest.getType(), NetflixUiEnd.type,
      PlayerAccessCheck.type, PlayerAccessGuestTransferEnd.type,
      PlayerAccessCheckError.type, LegacyNetflixAccessTokenGetEnd.metric(),
      PlayerAccessGuestTransfer.type)
  }
}
