package com.netflix.nfgsdk.internal.graphql.d.e

import android.content.Context
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.d.a.HttpRequestAdapter
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

/**
 * Makes the HTTP engine of the GraphQL client: each Apollo request is wrapped in an
 * [HttpRequestAdapter] and handed to the sender, which sends it through MSL. A failure is thrown
 * as an ApolloNetworkException whose cause carries the failed status.
 */
object b {
    @JvmStatic
    fun valueOf(context: Context, sender: com.netflix.mediaclient.service.b.valueOf): HttpEngine =
        object : HttpEngine {
            override suspend fun execute(request: HttpRequest): HttpResponse =
                suspendCancellableCoroutine { continuation ->
                    sender.values(HttpRequestAdapter(request, object : HttpRequestAdapter.Callback {
                        override fun onSuccess(statusCode: Int, headers: List<com.apollographql.apollo3.api.http.HttpHeader>, bodySource: BufferedSource?) {
                            val response = HttpResponse.Builder(statusCode).headers(headers)
                            bodySource?.let { response.body(it) }
                            continuation.resume(response.build())
                        }

                        override fun onError(exception: IOException?) {
                            continuation.resumeWithException(ApolloNetworkException("GraphQL request failed", exception))
                        }
                    }))
                }

            override fun dispose() {
            }
        }
}
