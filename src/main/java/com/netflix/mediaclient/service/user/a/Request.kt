/*
 * Maps server failure reasons for gamer profiles, access limits and SSO token renewal onto
 * NetflixStatus objects with matching status codes. values converts a
 * FetchPlayerAutoGenHandlesError taken from a profile-switch reply. The context-taking valueOf and
 * JSONException convert limit-reason and limit-action strings, and the one-argument valueOf
 * converts a token-renewal reason. Each mapper has a catch-all code for any value it does not
 * list. All except the token mapper also copy a localized server message onto the status when one
 * is present.
 */
package com.netflix.mediaclient.service.user.a

import android.content.Context

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.model.leafs.game.LocalizedStrings
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

class Request private constructor() {

    object ResourceLocationType {
        @JvmStatic
        fun NetworkError(
            registry: MSLUserCredentialRegistry?,
            of: JSONException.valueOf?
        ): com.netflix.mediaclient.c.NetworkError {
            // Creates the JSONException object for of and calls its JSONException(registry) before
            // returning it, so the caller receives it with the registry (possibly null) already
            // applied.
            return com.netflix.mediaclient.service.user.a.JSONException(of)
                .apply {
                    JSONException(registry)
                }
        }
    }

    companion object {
        /**
         * Because the constructor is private, this shared instance is the only way for code
         * outside the class to get a Request.
         */
        @JvmField
        val valueOf = Request()

        @JvmStatic
        fun values(reason: FetchPlayerAutoGenHandlesError, e: ProfileSwitchMutation.LocalizedString?): com.netflix.mediaclient.android.app.NetflixStatus {
            // Most constants map to the StatusCode of the same name; for example, PASSPORT_INVALID
            // gives PASSPORT_INVALID. The exceptions are GAMER_ID_CREATION_FAILURE, which gives
            // GAMER_PROFILE_ID_CREATION_FAILURE, and AUTHORIZATION_FAILURE, which gives
            // NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR.
            val status = when (reason) {
                FetchPlayerAutoGenHandlesError.PASSPORT_NOT_AVAILABLE -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE)
                }
                FetchPlayerAutoGenHandlesError.PASSPORT_INVALID -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.PASSPORT_INVALID)
                }
                FetchPlayerAutoGenHandlesError.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)
                }
                FetchPlayerAutoGenHandlesError.PROFILE_ACCESS_PIN_INCORRECT -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)
                }
                FetchPlayerAutoGenHandlesError.UNEXPECTED_INTERNAL_FAILURE -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE)
                }
                FetchPlayerAutoGenHandlesError.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)
                }
                FetchPlayerAutoGenHandlesError.CUSTOMER_LOOKUP_FAILURE -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE)
                }
                FetchPlayerAutoGenHandlesError.CUSTOMER_NOT_FOUND -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.CUSTOMER_NOT_FOUND)
                }
                FetchPlayerAutoGenHandlesError.GAMER_ID_CREATION_FAILURE -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)
                }
                FetchPlayerAutoGenHandlesError.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)
                }
                FetchPlayerAutoGenHandlesError.AUTHORIZATION_FAILURE -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
                }
                else -> {
                    // Any constant not listed, such as the UNKNOWN__ that ParseError passes for an
                    // unrecognised reply, becomes MSL_SWITCH_PROFILE_FAILED.
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
                }
            }

            // The server message is attached only when both e and its message are non-null;
            // otherwise the status carries just its code.
            if (e != null) {
                val message = e.value
                if (message != null) {
                    status.setMessage(message)
                }
            }

            return status
        }

        @JvmStatic
        fun valueOf(context: Context, ngpAccessLimitReason: String, strings: LocalizedStrings?): com.netflix.mediaclient.android.app.NetflixStatus {
            // Reasons are matched as exact, case-sensitive strings: "TOKENS_EXCEEDED" gives
            // NGP_LIMIT_TOKENS_EXCEEDED, while "tokens_exceeded" falls to
            // NGP_LIMIT_ERROR_UNKNOWN_ACTION.
            val status = when (ngpAccessLimitReason) {
                "NO_SLOTS_AVAILABLE" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
                }
                "TOKENS_EXCEEDED" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
                }
                "ONLINE_SLOTS_EXCEEDED" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
                }
                else -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
                }
            }

            // A null strings, or a null value inside it, leaves the status with only its code,
            // just as in the profile-switch mapper.
            if (strings != null) {
                val value = strings.value
                if (value != null) {
                    status.setMessage(value)
                }
            }

            return status
        }

        @JvmStatic
        fun JSONException(context: Context, limitAction: String, strings: LocalizedStrings?): com.netflix.mediaclient.android.app.NetflixStatus {
            // This mapper has the same shape as the limit-reason mapper but works on the action
            // the server asks for. An unlisted action, or one in another letter case, becomes
            // NGP_ACCESS_DENIED_UNKNOWN_ACTION.
            val status = when (limitAction) {
                "LOGOUT_SUGGESTED" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
                }
                "APP_UPDATE_REQUIRED" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                }
                "FORCE_LOGOUT" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
                }
                else -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
                }
            }

            // The message comes from the same LocalizedStrings value field and is only set when
            // both that field and strings itself are non-null.
            if (strings != null) {
                val value = strings.value
                if (value != null) {
                    status.setMessage(value)
                }
            }

            return status
        }

        @JvmStatic
        fun valueOf(reason: String): com.netflix.mediaclient.android.app.NetflixStatus {
            // No message is attached here: "TOKEN_ACTIVE" maps to RENEW_SSO_TOKEN_ACTIVE, and
            // every reason other than the two listed maps to RENEW_SSO_TOKEN_FAILURE.
            return when (reason) {
                "TOKEN_INVALID" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.RENEW_SSO_TOKEN_INVALID)
                }
                "TOKEN_ACTIVE" -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
                }
                else -> {
                    com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE)
                }
            }
        }
    }

}
