/*
 * Maps ScaleStrategy strings to Kotlin constants, and sends any string outside the three known
 * ones to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class showReportPlayerModal(
  public val `value`: String
) {
  DEFAULT("DEFAULT"),
  CONTAIN("CONTAIN"),
  COVER("COVER"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object diff {
    @JvmField
    public val scaleStrategy: EnumType = EnumType("ScaleStrategy", listOf("DEFAULT", "CONTAIN",
        "COVER"))

    /**
     * Scans entries for an exact, case-sensitive match, so "cover" gives UNKNOWN__ while "COVER"
     * gives COVER.
     */
    public fun putMetric(`value`: String): showReportPlayerModal = entries.find { it.value == value
        } ?: UNKNOWN__
  }
}
