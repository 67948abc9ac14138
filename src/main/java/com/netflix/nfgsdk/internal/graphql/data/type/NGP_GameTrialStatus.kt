/*
 * Maps game trial status strings to NONE, ACTIVE or ENDED, and any other string to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

public enum class NGP_GameTrialStatus(
  public val `value`: String,
) {
  NONE("NONE"),
  ACTIVE("ACTIVE"),
  ENDED("ENDED"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists three values and leaves UNKNOWN__ out.
     */
    private val trialStatusType: EnumType = EnumType("NGP_GameTrialStatus", listOf("NONE", "ACTIVE",
        "ENDED"))

    public fun getType(): EnumType = trialStatusType

    /**
     * Needs an exact match on value, so "EXPIRED" finds nothing and yields UNKNOWN__.
     */
    public fun fromValue(rawValue: String): NGP_GameTrialStatus = entries.firstOrNull {
      it.value == rawValue
    } ?: NGP_GameTrialStatus.UNKNOWN__
  }
}
