/*
 * Carries an optional base that is Absent by default, so callers may omit it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
)
