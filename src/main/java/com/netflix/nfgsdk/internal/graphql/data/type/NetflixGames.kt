/*
 * Holds an input object with two optional fields, both defaulting to Optional.absent(), so a field
 * is set only when a caller passes a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixGames(
    val capabilitiesByEntityTreatment: Optional<AlertActionType> = Optional.absent(),
    val maxTotalEntities: Optional<Int> = Optional.absent(),
) {
    override fun toString() =
        "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment, maxTotalEntities=$maxTotalEntities)"
}
