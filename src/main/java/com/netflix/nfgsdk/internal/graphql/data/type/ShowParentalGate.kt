package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * androidParams defaults to Optional.absent(), so ShowParentalGate() carries no Android
 * parameters.
 */
data class ShowParentalGate(
  val androidParams: Optional<TimingEventArgs?> = Optional.absent(),
) {
  // Reports the schema name of this input type.
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
