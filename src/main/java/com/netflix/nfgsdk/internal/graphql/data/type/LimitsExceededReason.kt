package com.netflix.nfgsdk.internal.graphql.data.type

/** Why the game's limits of play were exceeded (the schema's NGPLimitsExceededReason). */
public enum class LimitsExceededReason(public val rawValue: String) {
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public fun safeValueOf(rawValue: String): LimitsExceededReason = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
