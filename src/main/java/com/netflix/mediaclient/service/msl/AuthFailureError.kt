package com.netflix.mediaclient.service.msl

import com.android.volley.ServerError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.WrappedVolleyIOException
import com.netflix.mediaclient.service.msl.a.NetworkError
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The MSL agent's sending side. Each request runs on the agent's worker thread: its body goes
 * through the MSL client to the MSL endpoint of [endpoints] (a client-log upload sends its events
 * to the client-log endpoint itself), and the reply is handed back to the request to parse and
 * deliver. A failure reaches the request as a Status: NETWORK_ERROR when the
 * server could not be reached, SERVER_ERROR when it answered with an HTTP error, INTERNAL_ERROR
 * when the reply could not be parsed.
 */
class AuthFailureError(
    private val client: com.netflix.msl.client.ServerError,
    private val endpoints: com.netflix.msl.client.e.ParseError,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
) : values {
    override fun values(request: com.netflix.mediaclient.c.NetworkError) {
        executor.execute {
            if (request is com.netflix.mediaclient.service.e.a.b.NetworkError) upload(request) else send(request as NetworkError<*>)
        }
    }

    override fun AuthFailureError(userId: String?): Boolean = userId != null && client.AuthFailureError(userId) != null

    /** The client logs go through MSL too. */
    override fun ServerError(): Boolean = true

    private fun upload(request: com.netflix.mediaclient.service.e.a.b.NetworkError) {
        val result = try {
            request.upload(client)
        } catch (e: Exception) {
            request.JSONException(failure(e))
            return
        }
        request.JSONException(result)
    }

    private fun <T> send(request: NetworkError<T>) {
        val result: Any?
        try {
            val headers = HashMap<String, String>()
            request.valueOf(headers)
            val body = (request.send() ?: "").toByteArray(Charsets.UTF_8)
            val reply = client.JSONException(
                endpoints.JSONException().toString(), body, headers, request.credentials?.AuthFailureError(), null, false,
                request.ServerError(), null, false, false,
            )
            result = request.AuthFailureError(client.AuthFailureError(reply.body))
        } catch (e: Exception) {
            request.JSONException(failure(e))
            return
        }
        @Suppress("UNCHECKED_CAST")
        request.JSONException(result as T)
    }

    private fun failure(e: Exception): Status {
        val code = when {
            e is WrappedVolleyIOException && e.volleyError is ServerError -> StatusCode.SERVER_ERROR
            e is IOException -> StatusCode.NETWORK_ERROR
            else -> StatusCode.INTERNAL_ERROR
        }
        return NetflixStatus(code).apply { setMessage(e.message ?: e.toString()) }
    }
}
