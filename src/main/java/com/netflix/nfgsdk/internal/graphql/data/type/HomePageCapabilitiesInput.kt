/*
 * Carries an optional home page base input for a GraphQL input, left absent unless the caller
 * passes one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class HomePageCapabilitiesInput(
  public val base: Optional<HomePageBaseInput> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesGamesSdkHomePageInput(base=$base)"
}
