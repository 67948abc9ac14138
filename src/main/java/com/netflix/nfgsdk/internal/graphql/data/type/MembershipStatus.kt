/*
 * Maps membership status strings to enum constants, and UNKNOWN__ catches any string that matches
 * none of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

public enum class MembershipStatus(
  public val `value`: String,
) {
  CURRENT_MEMBER("CURRENT_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  NEVER_MEMBER("NEVER_MEMBER"),
  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * UNKNOWN__ is left out here, so the type info lists only the four named statuses.
     */
    private val typeInfo: EnumType = EnumType("MembershipStatus", listOf("CURRENT_MEMBER",
        "FORMER_MEMBER", "NEVER_MEMBER", "NON_REGISTERED_MEMBER"))

    public fun getType(): EnumType = typeInfo

    /**
     * Searches entries for an exact, case-sensitive match, so "current_member" finds nothing and
     * returns UNKNOWN__ rather than CURRENT_MEMBER.
     */
    public fun fromValue(rawValue: String): MembershipStatus = entries.firstOrNull {
      it.value == rawValue
    } ?: MembershipStatus.UNKNOWN__
  }
}
