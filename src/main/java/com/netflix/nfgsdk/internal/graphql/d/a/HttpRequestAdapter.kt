package com.netflix.nfgsdk.internal.graphql.d.a

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.a.NetworkError
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

/**
 * Request that sends an Apollo HttpRequest through MSL / Volley.
 *
 * @param request Apollo HttpRequest supplying the request body and headers
 * @param callback receives the response or the failure of the request
 */
class HttpRequestAdapter(
    private val request: HttpRequest,
    private val callback: Callback?
) : NetworkError<Any?>() {
    interface Callback {
        fun onSuccess(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)

        /**
         * Receives the failure; a failed [Status] arrives as an [IOException] wrapping a [StatusCodeError].
         */
        fun onError(exception: IOException?)
    }

    override fun ExtLogger(): String {
        // Throws IllegalStateException when the Apollo request has no body, since send() builds
        // its JSON from this text.
        val requestBody = checkNotNull(request.body) {
            "request.body() was null in NetflixApolloVolleyWebClientRequest"
        }
        val sink = Buffer()
        requestBody.writeTo(sink)
        // Each call writes the body into a fresh buffer and drains it, so repeated calls return
        // the same text.
        val bodyAsString = sink.readUtf8()

        "Request body: $bodyAsString".toString()
        return bodyAsString
    }

    override fun send(): String? {
        // Parsing through JSONObject rejects a body that is not a JSON object before it is sent,
        // then emits it compactly.
        return JSONObject(ExtLogger()).toString()
    }

    override fun ServerError(): Any {
        return com.netflix.mediaclient.net.JSONException.BROWSE
    }

    override fun canSendEvent(): String {
        return "nf_NetflixApolloMslVolleyRequest"
    }

    /**
     * Null entries are skipped, and a later header with the same name replaces an earlier one.
     */
    override fun valueOf(headers: MutableMap<String, String>) {
        for (header in request.headers) {
            if (header != null) {
                headers[header.name] = header.value
            }
        }
    }

    override fun AuthFailureError(response: String): Any {

        "GraphQLResponse: $response".toString()
        // Throws IllegalArgumentException when no callback was given, and so does the failure
        // path.
        requireNotNull(callback)

        // The response arrives as a String, so a ResponseBody is built from it to obtain a BufferedSource.
        val responseBodySource = response.toResponseBody().source()
        // The status is always reported as 200, and the headers passed on are the request's own.
        callback.onSuccess(200, request.headers, responseBodySource)
        return response
    }

    override fun JSONException(status: Status) {
        requireNotNull(callback)
        val statusCode = status.statusCode
        val statusMessage = status.message
        // Without a status message the error text names the code instead, so the code is still
        // reported.
        val statusErrorMessage =
            statusMessage
                ?: ("Null Status message in NetflixApolloMslVolleyRequest.onFailure with code " + statusCode)
        callback.onError(IOException(StatusCodeError(statusCode, statusErrorMessage)))
    }

    override fun JSONException(updateContent: Any?) {
        // Nothing to do for these responses.
    }

    companion object
}
