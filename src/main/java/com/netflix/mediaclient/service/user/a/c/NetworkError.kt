/*
 * Builds the NgpCheckAccess GraphQL mutation, which checks gaming access for an NGP play token and
 * a gamer access token, and forwards the outcome to a callback. Both tokens and the locale are
 * escaped into the query text at construction, and a null gamer access token is sent as an empty
 * string. AuthFailureError parses raw response text into a GamingAccessResponse and wraps JSON
 * syntax errors in VolleyError. The response overload of JSONException hands the parsed object to
 * the callback's NetworkError, while the Status overload logs an identity error event and calls
 * the callback's valueOf.
 */
package com.netflix.mediaclient.service.user.a.c

import com.google.gson.JsonSyntaxException
import com.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.a.NoConnectionError
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform context is kept only so it can be passed to GamingAccessResponse while parsing.
 */
class NetworkError
(
    /**
     * Receives the parsed response or the error status
     */
    private val responseCallback: com.netflix.nfgsdk.internal.g.JSONException,
    ngpToken: String,
    gamerAccessToken: String?,
    locale: String?,
    private val gameAppContext: PlatformClientContext
) :
    com.netflix.mediaclient.service.msl.a.NetworkError<Any?>() {

    /**
     * NGP Play GraphQL Query
     */
    private val query = NoConnectionError.collapseWhitespace(
        """
mutation NgpCheckAccess {
  ngpCheckAccess(ngpPlayToken: "${escapeGraphQlString(ngpToken)}", gamerAccessToken: "${escapeGraphQlString(gamerAccessToken
            ?: "")}") {
    ... on NGPAccess {
      renewedAccessToken {
        token
      }
      limits {
        ... on NGPLimits {
          ngpToken
        }
        ... on NGPLimitsExceededError {
          reason,
          localizedString {
            value(locale:"${locale?.let { escapeGraphQlString(it) }}")
          }
        }
      }
    }
    ... on NGPAccessDeniedError {
      action,
      localizedString {
           value(locale:"${locale?.let { escapeGraphQlString(it) }}")
      }
    }
  }
}
"""
    )


    override fun ExtLogger() = query

    override fun ServerError(): Any = com.netflix.mediaclient.net.JSONException.SESSION

    override fun canSendEvent() = "CheckGamingAccessRequest"

    override fun JSONException(response: Any?) {
        // The cast expects the object built by parseGamingAccess, and a null or any other type
        // throws here.
        val gamingAccessResponse = response as GamingAccessResponse
        responseCallback.NetworkError(gamingAccessResponse)
    }

    override fun JSONException(statusCode: Status) {
        Logger.logEvent(ErrorOccurred(
            ErrorType.identity,
            com.netflix.cl.model.game.Error(
                statusCode.statusCode.name,
                statusCode.statusCode.value.toString(),
                null,
                null
            )
        ))
        responseCallback.valueOf(statusCode)
    }

    @Throws(VolleyError::class)
    override fun AuthFailureError(response: String): Any = parseGamingAccess(response)

    @Throws(VolleyError::class)
    private fun parseGamingAccess(response: String): GamingAccessResponse {
        // Converting JsonSyntaxException to VolleyError keeps parse failures within the
        // VolleyError type that @Throws declares on this method and on AuthFailureError.
        try {
            return GamingAccessResponse(response, gameAppContext)
        } catch (e: JsonSyntaxException) {
            throw VolleyError(e)
        }
    }
}

/**
 * Escapes a value for use inside a quoted GraphQL string.
 */
private fun escapeGraphQlString(value: String): String =
    value.replace("\\", "\\\\").replace("\"", "\\\"")
