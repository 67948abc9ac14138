/*
 * Maps the SDK's numeric error codes to the names that client logging reports.
 */
package com.netflix.games.errors

/** The games SDK's error codes, by the names the client logging reports them with. */
object ErrorCodes {
    /**
     * Lists only these codes. The deep-link codes -9003 and -9004 are absent, so they come out as
     * ERROR_-9003 and ERROR_-9004.
     */
    private val names = mapOf(
        0 to "OK",
        -1 to "ERROR_UNKNOWN",
        -2 to "ERROR_PLATFORM_NOT_INITIALIZED",
        -3 to "ERROR_USER_PROFILE_NOT_SELECTED",
        -7 to "ERROR_NETWORK",
        -8 to "ERROR_UNAVAILABLE",
        -9 to "ERROR_FEATURE_NOT_SUPPORTED",
        -3001 to "ERROR_UNKNOWN_STAT",
        -3002 to "ERROR_STAT_VALUE_NOT_FOUND",
        -3003 to "ERROR_ARCHIVED_STAT",
        -8003 to "ERROR_NOT_FRIEND",
        -8004 to "ERROR_UNABLE_TO_UNFRIEND_PROFILE",
        -9001 to "DEEP_LINK_CONTEXT_NOT_FOUND",
        -9002 to "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT",
    )

    /**
     * An unknown code falls back to ERROR_ followed by the number: 42 gives ERROR_42.
     */
    fun getErrorString(code: Int): String = names[code] ?: "ERROR_$code"
}
