/*
 * Builds a GraphQL mutation that renews an SSO token and turns its outcome into callback calls.
 * The query text is fixed at construction, with the token escaped for a quoted GraphQL string.
 * AuthFailureError parses raw response text, yielding null on any parse exception. The
 * JSONException overload that takes a response calls valueOf with a renewed token or NetworkError
 * with a status. The Status overload logs a sign-in failure event before reporting the error to
 * the callback.
 */
package com.netflix.mediaclient.service.user.a

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SignedInFailedWithErrors
import com.netflix.cl.model.game.AuthType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse

/**
 * Renews an SSO token through the RenewSSOToken GraphQL mutation.
 */
class ServerError(
    private val ssoToken: String,
    private val responseCallback: ServerError.NetworkError
) : com.netflix.mediaclient.service.msl.a.NetworkError<Any?>() {
    interface NetworkError {
        // Renewing the SSO token failed
        fun NetworkError(status: Status?)

        // The renewed SSO token was returned
        fun valueOf(ssoToken: String)
    }

    private val query = com.netflix.mediaclient.service.msl.a.NoConnectionError.valueOf(
        """
mutation RenewSSOToken {
  renewSSOToken(ssoToken: "${escapeGraphQlString(ssoToken)}") {
    ...on SSOTokenRenewed{
      ssoToken
    }
    ...on SSOTokenNotRenewed {
      reason
    }
  }
}
"""
    )

    override fun ExtLogger() = query

    override fun canSendEvent() = "RenewSSOTokenRequest"

    override fun JSONException(status: Status?) {
        // A null status falls back to AuthFailureError.dumpEvent, so both the logged event and the
        // callback always receive a non-null status.
        val errorStatus = status ?: com.netflix.mediaclient.android.app.AuthFailureError.dumpEvent
        Logger.logEvent(SignedInFailedWithErrors(
            com.netflix.cl.model.game.Error(
                errorStatus.valueOf().name,
                errorStatus.valueOf().valueOf().toString(),
                null,
                null
            ),
            AuthType.sso
        ))
        responseCallback.NetworkError(errorStatus)
    }

    override fun JSONException(response: Any?) {
        // A null response, such as the one parseRenewResponse returns when parsing fails, leaves
        // every chained field null and ends in the dumpEvent fallback below.
        val renewResponse = response as RenewSSOTokenResponse?
        val renewedToken = renewResponse?.valueOf?.data?.renewSSOToken?.ssoToken
        if (renewedToken != null) {
            responseCallback.valueOf(renewedToken)
        } else {
            // No renewed token means the SSOTokenNotRenewed branch answered, and its reason is
            // mapped through Request.valueOf into the status passed to the callback.
            val failureCode = renewResponse?.valueOf?.data?.renewSSOToken?.reason
            if (failureCode != null) {
                val stats = Request.valueOf(failureCode)
                responseCallback.NetworkError(stats)
            } else {
                responseCallback.NetworkError(com.netflix.mediaclient.android.app.AuthFailureError.dumpEvent)
            }
        }
    }

    override fun AuthFailureError(response: String) = parseRenewResponse(response)

    private fun parseRenewResponse(response: String?): RenewSSOTokenResponse? {
        return runCatching { RenewSSOTokenResponse(response) }.getOrNull()
    }
}

/**
 * Escapes a value for use inside a quoted GraphQL string.
 */
private fun escapeGraphQlString(value: String): String =
    value.replace("\\", "\\\\").replace("\"", "\\\"")
