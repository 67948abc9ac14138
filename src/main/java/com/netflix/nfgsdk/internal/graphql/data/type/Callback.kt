/*
 * Wraps one optional AuthType base for a GraphQL input; leaving it as Optional.Absent keeps the
 * field unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input PinotCapabilitiesPrePostPlayCountdownButtonInput.
 */
data class Callback(
    @get:JvmName("CompositeMetrics")
    val base: Optional<AuthType> = Optional.Absent
) {
  /**
   * Uses the GraphQL input name in the text, while Java reaches base through the
   * CompositeMetrics() getter.
   */
  override fun toString(): String = "PinotCapabilitiesPrePostPlayCountdownButtonInput(base=$base)"
}
