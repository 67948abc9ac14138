/*
 * Wraps an optional section-treatment base as a GraphQL input value, comparing, hashing and
 * printing instances by that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotEpisodicPodcastSectionTreatmentInput(
  public val base: Optional<SectionTreatmentBaseInput> = Optional.Absent,
) {
  public constructor() : this(Optional.Absent)

  /**
   * A fast path for identical references; otherwise equality falls through to the type check and
   * the base comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotEpisodicPodcastSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotEpisodicPodcastSectionTreatmentInput(base=$base)"
}
