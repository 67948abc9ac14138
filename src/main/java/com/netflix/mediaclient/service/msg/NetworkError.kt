/*
 * A GraphQL request that registers a push device token. init builds the mutation text from the
 * escaped token and the app version name. ExtLogger returns that text, and AuthFailureError parses
 * the reply, wrapping any failure in a VolleyError. A parsed response whose first info entry
 * reports success calls the callback's JSONException. Otherwise the callback gets
 * pushFailedToRegisterToken, and error statuses are forwarded unchanged without logging an event.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.android.volley.VolleyError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.a.NoConnectionError

class NetworkError(pushDeviceToken: String, private val context: Context, callback: valueOf) : com.netflix.mediaclient.service.msl.a.NetworkError<RegisterPushConsentResponse>() {
    interface valueOf {
        fun JSONException()

        fun valueOf(status: Status)
    }

    private val callback: valueOf
    private val request: String

    @Throws(VolleyError::class)
    override fun AuthFailureError(body: String): RegisterPushConsentResponse {
        return parseRegisterResponse(body)
    }

    override fun ExtLogger(): String {
        return request
    }

    override fun JSONException(pushResponse: RegisterPushConsentResponse) {
        // A null anywhere along the chain, including a missing infos list, is reported as
        // pushFailedToRegisterToken.
        val infos = pushResponse.root?.data?.registerPushConsent?.NetworkError
        if (infos == null) {
            callback.valueOf(com.netflix.mediaclient.android.app.CommonStatus.pushFailedToRegisterToken)
            return
        }
        // Only the first entry decides the outcome; an empty list or success false both count as
        // failure.
        if (infos.size > 0 && infos[0].success) {
            callback.JSONException()
            return
        }
        callback.valueOf(com.netflix.mediaclient.android.app.CommonStatus.pushFailedToRegisterToken)
    }

    override fun ServerError(): Any? {
        return com.netflix.mediaclient.net.JSONException.REGISTER_PUSH
    }

    /**
     * Unlike the revoke request, no error event is logged here; the status goes straight to the
     * callback.
     */
    override fun JSONException(res: Status) {
        callback.valueOf(res)
    }

    override fun canSendEvent(): String {
        return "NgpRegisterPushDeviceToken"
    }

    companion object AuthFailureError {
        @Throws(VolleyError::class)
        private fun parseRegisterResponse(response: String): RegisterPushConsentResponse {
            return try {
                RegisterPushConsentResponse(response)
            } catch (e: Throwable) {
                // Any Throwable thrown while building the response, even a runtime error, is
                // rethrown as a VolleyError.
                throw VolleyError(e)
            }
        }
    }

    init {
        this.callback = callback
        // This one version string fills both the appVersion and uiVersion fields of the mutation.
        val appVersion = com.netflix.mediaclient.util.CryptoUtils.getAppVersionName(context)
        // Escape characters that would end the GraphQL string literal
        val token = pushDeviceToken.replace("\\", "\\\\").replace("\"", "\\\"")
        val query = "\n" +
                "mutation {\n" +
                "  registerPushConsent(register: {\n" +
                "        pushDeviceInfo: {\n" +
                "                deviceToken: \"" + token + "\" \n" +
                "                osType: ANDROID\n" +
                "                appVersion: \"" + appVersion + "\"\n" +
                "                uiVersion: \"" + appVersion + "\"\n" +
                "            }\n" +
                "        }) {\n" +
                "    infos {\n" +
                "      success\n" +
                "    }\n" +
                "  }\n" +
                "}\n"
        // The request text is fixed at construction, so ExtLogger returns the same text each time.
        this.request = NoConnectionError.collapseWhitespace(query)
    }
}
