/*
 * Wraps one optional base field that defaults to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSingleItemSectionInput(
    val base: Optional<AppStatePinotSingleItemSectionBoxshot?> = Optional.Absent,
) {
    override fun toString(): String = "PinotCapabilitiesSingleItemSectionInput(base=$base)"
}
