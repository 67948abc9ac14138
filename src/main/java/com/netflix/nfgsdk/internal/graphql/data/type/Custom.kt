package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Optional.Absent default means base is left out unless a value is given explicitly.
 */
public data class Custom(
    public val base: Optional<NetflixGames> = Optional.Absent,
) {
    // Reports the GraphQL input type name rather than the class name.
    override fun toString(): String = "PinotMessagingCapabilitiesFooterSectionTreatmentInput(base=" + base + ")"
}
