package com.netflix.mediaclient.service.msl.a

import com.netflix.mediaclient.android.app.Status
import org.json.JSONObject

/**
 * A GraphQL request sent through MSL. ExtLogger() gives the query text and send() the JSON body
 * ({"query": text} unless a request builds its own); valueOf(headers) adds the request's headers.
 * The MSL agent hands the reply to AuthFailureError, which parses it, and then the result to
 * JSONException(result); a failure reaches JSONException(status) instead.
 */
abstract class NetworkError<T> : JSONException<T>() {
    /** The query text. */
    abstract fun ExtLogger(): String

    /** The request body. */
    open fun send(): String? = JSONObject().put("query", ExtLogger()).toString()

    /** Parses the reply body; a reply that cannot be read throws. */
    @Throws(com.android.volley.VolleyError::class)
    abstract fun AuthFailureError(response: String): T

    /** Parses the reply as the MSL client hands it on. */
    open fun AuthFailureError(response: com.netflix.msl.client.AuthFailureError): Any? =
        AuthFailureError(String(response.JSONException(), Charsets.UTF_8))

    /** Receives the parsed reply. */
    abstract fun JSONException(response: T)

    /** Receives the failure. */
    abstract fun JSONException(status: Status)

    /** The request's tag (one of com.netflix.mediaclient.net.JSONException). */
    open fun ServerError(): Any? = null

    /** The request's name, as the MSL layer logs it. */
    abstract fun canSendEvent(): String

    /** Adds the request's own headers. */
    open fun valueOf(headers: MutableMap<String, String>) {
    }
}
