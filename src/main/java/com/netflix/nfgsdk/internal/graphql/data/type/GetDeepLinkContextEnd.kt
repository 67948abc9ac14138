/*
 * Constructs a UnionTypeDefinition named NGPProgress_FetchSlotOutcome over three member types, two
 * of which also appear in the save-slot union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionTypeDefinition

class GetDeepLinkContextEnd {
  companion object {
    val type: UnionTypeDefinition = UnionTypeDefinition("NGPProgress_FetchSlotOutcome", NetflixUi.type,
      PlayerAccessGuestTransferEnd.type, PlayerAccessGuestTransfer.type)
  }
}
