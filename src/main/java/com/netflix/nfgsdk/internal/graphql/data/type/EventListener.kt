/*
 * Input holder with one Optional AuthType base field, Absent by default; toString reports a Pinot
 * input name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EventListener(
    val base: Optional<AuthType> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesCountdownHawkinsButtonInput(base=$base)"
}
