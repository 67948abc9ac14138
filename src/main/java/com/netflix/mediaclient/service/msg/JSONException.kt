/*
 * A GraphQL request that revokes push consent for one device token. init escapes the token and
 * builds the mutation text, and ExtLogger returns it. AuthFailureError turns the reply body into a
 * RevokePushConsentResponse, and any failure while doing so becomes a VolleyError. The parsed
 * response reaches the callback as success or as pushFailedToRevokeToken. An error status is
 * logged as an ErrorOccurred event before it is passed on.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.a.NoConnectionError

class JSONException(pushDeviceToken: String, context: Context, callback: values) : com.netflix.mediaclient.service.msl.a.NetworkError<RevokePushConsentResponse>() {
    interface values {
        fun NetworkError()

        fun values(status: Status)
    }

    private val callback: values
    private val request: String

    @Throws(VolleyError::class)
    override fun AuthFailureError(body: String): RevokePushConsentResponse {
        return parseRevokeResponse(body)
    }

    override fun ExtLogger(): String {
        return request
    }

    override fun JSONException(revokeResponse: RevokePushConsentResponse) {
        // A null at any step of the chain, such as a missing data or infos field, counts as
        // failure.
        val infos = revokeResponse.root?.data?.revokePushConsent?.AuthFailureError
        if (infos == null) {
            callback.values(CommonStatus.pushFailedToRevokeToken)
            return
        }
        // Only the first entry is checked; an empty list or success false both report failure.
        if (infos.size > 0 && infos[0].success) {
            callback.NetworkError()
            return
        }
        callback.values(CommonStatus.pushFailedToRevokeToken)
    }

    override fun ServerError(): Any? {
        return com.netflix.mediaclient.net.JSONException.REVOKE_PUSH
    }

    override fun JSONException(res: Status) {
        // Logs the status code's name and its numeric value, as text, under the notification error
        // type.
        Logger.logEvent(ErrorOccurred(ErrorType.notification, com.netflix.cl.model.game.Error(res.statusCode.name, res.statusCode.value.toString(), null, null)))
        callback.values(res)
    }

    override fun canSendEvent(): String {
        return "NgpRevokePushConsent"
    }

    companion object valueOf {
        @Throws(VolleyError::class)
        private fun parseRevokeResponse(response: String): RevokePushConsentResponse {
            return try {
                RevokePushConsentResponse(response)
            } catch (e: Throwable) {
                // Any Throwable thrown while building the response, including runtime errors, is
                // wrapped as a VolleyError.
                throw VolleyError(e)
            }
        }
    }

    init {
        this.callback = callback
        // Escape characters that would end the GraphQL string literal
        val token = pushDeviceToken.replace("\\", "\\\\").replace("\"", "\\\"")
        val query = "\n" +
                "mutation {\n" +
                "  revokePushConsent(revoke: {\n" +
                "            token: \"" + token + "\" \n" +
                "            osType: ANDROID\n" +
                "        }) {\n" +
                "    infos {\n" +
                "      success\n" +
                "    }\n" +
                "  }\n" +
                "}\n"
        // The query is built once here, so every ExtLogger call returns the same text.
        this.request = NoConnectionError.collapseWhitespace(query)
    }
}
