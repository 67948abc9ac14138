/*
 * Input holder whose only field defaults to Optional.Absent, so it is omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesStandardBoxshotEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesBaseInput> = Optional.Absent,
)
