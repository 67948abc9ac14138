/*
 * Input with one base field that defaults to Optional.Absent, so base stays unset unless given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesCreatorHomeSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
)
