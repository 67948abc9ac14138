/*
 * Input holder whose base defaults to Optional.absent(); wrapping null in Optional.present sends
 * an explicit null instead.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.absent()
)
