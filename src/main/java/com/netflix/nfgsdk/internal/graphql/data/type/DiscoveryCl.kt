package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent by default, so base is omitted unless explicitly set.
 */
public data class DiscoveryCl(
    public val base: Optional<TallPanelEntityTreatmentBase> = Optional.Absent,
) {
    // Reports the GraphQL input type name rather than the class name.
    override fun toString(): String = "PinotCapabilitiesTallPanelEntityTreatmentInput(base=" + base + ")"
}
