/*
 * Holds two optional input fields, both absent by default so a caller can set either alone;
 * toString prints both under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ServerElementSectionDataSingleItemSectionData(
  val base: Optional<ElementSectionItem> = Optional.absent(),
  val capabilitiesByButton: Optional<EngagementType> = Optional.absent(),
) {
  // Reports the schema name of this input type.
  override fun toString(): String =
      "PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
