/*
 * Wraps one optional base capabilities input, and outside code can build it only through the
 * no-argument constructor, which leaves base absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class NavigationLevelCollector private constructor(
  public val base: Optional<CapabilitiesBaseInput>,
) {
  public constructor() : this(Optional.Absent)

  override fun toString(): String =
      "PinotCapabilitiesEpisodicPodcastEntityTreatmentInput(base=$base)"
}
