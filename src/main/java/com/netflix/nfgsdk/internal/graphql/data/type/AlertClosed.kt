package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

/** The NGPSocialExperience enum of the schema: how much of the social features the game shows. */
public enum class AlertClosed(public val rawValue: String) {
  SOCIAL_MODE_OFF("SOCIAL_MODE_OFF"),
  SOCIAL_MODE_LITE("SOCIAL_MODE_LITE"),
  SOCIAL_MODE_FULL("SOCIAL_MODE_FULL"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("NGPSocialExperience", listOf("SOCIAL_MODE_OFF", "SOCIAL_MODE_LITE", "SOCIAL_MODE_FULL"))

    public fun safeValueOf(rawValue: String): AlertClosed = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
