/*
 * Input holder; base defaults to Optional.absent, so omitting it leaves it unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesCreatorHomeSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.absent()
)
