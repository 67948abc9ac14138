/*
 * Holds one Optional base field that is Absent by default; toString reports a Pinot input name
 * instead of the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesLeaderboards(
    val base: Optional<NetflixGames> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(base=$base)"
}
