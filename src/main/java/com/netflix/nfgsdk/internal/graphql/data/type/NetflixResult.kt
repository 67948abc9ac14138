/*
 * Input object wrapping one optional base value, absent unless given, so data-class equality
 * compares only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixResult(
    val base: Optional<EntityTreatmentBaseInput> = Optional.absent(),
) {
    override fun toString() = "PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(base=$base)"
}
