package com.netflix.mediaclient.service.user.a

import android.content.Context

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.model.leafs.game.LocalizedStrings
import com.netflix.nfgsdk.internal.graphql.data.a.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.logIx

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/**
 * The constructor is private; valueOf is the only instance, and the mapping helpers live in the
 * companion.
 */
class Request private constructor() {

    object ResourceLocationType {
        @JvmStatic
        fun NetworkError(
            registry: MSLUserCredentialRegistry?,
            of: JSONException.valueOf?
        ): com.netflix.mediaclient.c.NetworkError {
            // registry may be null; it is handed to the new object's JSONException method before
            // the object is returned.
            return com.netflix.mediaclient.service.user.a.JSONException(of)
                .apply {
                    JSONException(registry)
                }
        }
    }

    companion object {
        @JvmField
        val valueOf = Request()

        @JvmStatic
        fun values(reason: removeIfExclusiveContext, e: logIx.AuthFailureError?): com.netflix.mediaclient.android.app.Request {
            val status = when (reason) {
                removeIfExclusiveContext.PASSPORT_NOT_AVAILABLE -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.PASSPORT_NOT_AVAILABLE)
                }
                removeIfExclusiveContext.PASSPORT_INVALID -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.PASSPORT_INVALID)
                }
                removeIfExclusiveContext.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)
                }
                removeIfExclusiveContext.PROFILE_ACCESS_PIN_INCORRECT -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)
                }
                removeIfExclusiveContext.UNEXPECTED_INTERNAL_FAILURE -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.UNEXPECTED_INTERNAL_FAILURE)
                }
                removeIfExclusiveContext.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)
                }
                removeIfExclusiveContext.CUSTOMER_LOOKUP_FAILURE -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.CUSTOMER_LOOKUP_FAILURE)
                }
                removeIfExclusiveContext.CUSTOMER_NOT_FOUND -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.CUSTOMER_NOT_FOUND)
                }
                removeIfExclusiveContext.GAMER_ID_CREATION_FAILURE -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)
                }
                removeIfExclusiveContext.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)
                }
                removeIfExclusiveContext.AUTHORIZATION_FAILURE -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
                }
                else -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.MSL_SWITCH_PROFILE_FAILED)
                }
            }

            // The server message is attached only when both e and its message are non-null;
            // otherwise the status carries just its code. NetworkError and JSONException(true) are
            // always called together.
            if (e != null) {
                val message = e.AuthFailureError()
                if (message != null) {
                    status.NetworkError(message)
                    status.JSONException(true)
                }
            }

            return status
        }

        @JvmStatic
        fun valueOf(context: Context, ngpAccessLimitReason: String, strings: LocalizedStrings?): com.netflix.mediaclient.android.app.Request {
            val status = when (ngpAccessLimitReason) {
                "NO_SLOTS_AVAILABLE" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
                }
                "TOKENS_EXCEEDED" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
                }
                "ONLINE_SLOTS_EXCEEDED" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
                }
                else -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
                }
            }

            // Localized text is attached only when both strings and its value are non-null.
            // Without it the status keeps only its code.
            if (strings != null) {
                val value = strings.value
                if (value != null) {
                    status.NetworkError(value)
                    status.JSONException(true)
                }
            }

            return status
        }

        @JvmStatic
        fun JSONException(context: Context, limitAction: String, strings: LocalizedStrings?): com.netflix.mediaclient.android.app.Request {
            val status = when (limitAction) {
                "LOGOUT_SUGGESTED" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
                }
                "APP_UPDATE_REQUIRED" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                }
                "FORCE_LOGOUT" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
                }
                else -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
                }
            }

            // Same rule as the limit-reason mapping: the message is set only when a non-null
            // localized value exists.
            if (strings != null) {
                val value = strings.value
                if (value != null) {
                    status.NetworkError(value)
                    status.JSONException(true)
                }
            }

            return status
        }

        @JvmStatic
        fun valueOf(reason: String): com.netflix.mediaclient.android.app.Request {
            return when (reason) {
                "TOKEN_INVALID" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.RENEW_SSO_TOKEN_INVALID)
                }
                "TOKEN_ACTIVE" -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
                }
                else -> {
                    com.netflix.mediaclient.android.app.Request(StatusCode.RENEW_SSO_TOKEN_FAILURE)
                }
            }
        }
    }

}
