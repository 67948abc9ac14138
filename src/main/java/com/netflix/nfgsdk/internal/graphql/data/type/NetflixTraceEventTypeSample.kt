/*
 * Maps the raw strings of NGPAccessDeniedErrorAction to Kotlin constants, each holding its exact
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetflixTraceEventTypeSample(val rawValue: String) {

  FORCE_LOGOUT("FORCE_LOGOUT"),

  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),

  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

  NEEDS_SIGNUP("NEEDS_SIGNUP"),

  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),

  GAME_SUNSET("GAME_SUNSET"),

  PROFILE_BANNED("PROFILE_BANNED"),

  PROFILE_SUSPENDED("PROFILE_SUSPENDED"),

  PROFILE_WARNED("PROFILE_WARNED"),

  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The name list carries only the nine real raw values; UNKNOWN__ is left out because it stands
     * for unmatched input.
     */
    val type: EnumType = EnumType("NGPAccessDeniedErrorAction", listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP", "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED", "PROFILE_WARNED"))

    /**
     * Scans the constants in declaration order and returns the first whose raw value is equal, so
     * matching is case-sensitive; for example "game_sunset" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NetflixTraceEventTypeSample = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
