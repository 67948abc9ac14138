/*
 * Holds the three optional inputs of AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput,
 * each defaulting to Optional.Absent. equals and hashCode use all three fields in the same order,
 * so objects that compare equal also share a hash. toString prints them under the names base,
 * capabilitiesBySection and maxTotalSections.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class setIsValid(
  val CompositeMetrics: Optional<NetflixGames> = Optional.Absent,
  val set: Optional<ParentalGateResult> = Optional.Absent,
  val putMetric: Optional<Int> = Optional.Absent,
) {
    /**
     * Compares the three Optional fields one by one and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is setIsValid) {
        return false
      }
      val valid = other
      if (CompositeMetrics != valid.CompositeMetrics) {
        return false
      }
      if (set != valid.set) {
        return false
      }
      if (putMetric != valid.putMetric) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result: Int = CompositeMetrics.hashCode()
      result = result * 31 + set.hashCode()
      // For field hashes a, b and c the result is (a*31 + b)*31 + c, wrapping silently on Int
      // overflow.
      result = result * 31 + putMetric.hashCode()
      return result
    }

  override fun toString(): String {
    return "AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(" +
            "base=$CompositeMetrics, " +
            "capabilitiesBySection=$set, " +
            "maxTotalSections=$putMetric)"
  }
}
