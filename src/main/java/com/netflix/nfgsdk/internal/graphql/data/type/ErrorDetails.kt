/*
 * Maps login failure code strings to enum constants, and returns UNKNOWN__ for any string that no
 * constant carries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

enum class ErrorDetails(val code: String) {
    INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
    INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
    INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
    INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
    THROTTLING("THROTTLING"),
    INELIGIBLE("INELIGIBLE"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    UNKNOWN_ERROR("UNKNOWN_ERROR"),
    ACCOUNT_PASSWORD_NOT_SET("ACCOUNT_PASSWORD_NOT_SET"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the nine known codes under the name LoginFailureCause and leaves UNKNOWN__ out, so
         * a new constant must be added both here and in the entries above.
         */
        val loginFailureCause: EnumType = EnumType("LoginFailureCause", listOf("INCORRECT_USER_LOGIN_ID", "INCORRECT_PHONE_NUMBER", "INCORRECT_PASSWORD", "INACTIVE_SUBSCRIPTION", "THROTTLING", "INELIGIBLE", "APP_UPDATE_REQUIRED", "UNKNOWN_ERROR", "ACCOUNT_PASSWORD_NOT_SET"))

        /**
         * Searches the entries in order for an exact, case-sensitive match: "THROTTLING" gives
         * THROTTLING, while "throttling" matches nothing and gives UNKNOWN__.
         */
        fun fromCode(rawValue: String): ErrorDetails {
            return entries.find { it.code == rawValue } ?: UNKNOWN__
        }
    }
}
