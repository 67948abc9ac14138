package com.netflix.nfgsdk.internal.graphql

import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.e.GraphQlClient
import com.netflix.mediaclient.net.UrlConnectionFactory
import com.netflix.mediaclient.service.b.valueOf
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.msl.client.PlainMslClient
import com.netflix.nfgsdk.internal.graphql.b.JSONException
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.standin.BackendServer
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cloud-save slot ids query, sent by the GraphQL repository through the Apollo engine, the MSL
 * agent and the MSL client to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GraphQlTransportTest {
    private val server = BackendServer.start()

    @After
    fun stop() = server.close()

    private fun repository(): JSONException {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val http = UrlConnectionFactory(context)
        // The MSL endpoint of the backend, as the configuration would resolve it.
        val endpoints = object : com.netflix.msl.client.e.ParseError {
            override fun NetworkError(url: String, headers: Map<String, String>?, tag: Any?, annotations: List<Any>?) =
                http.createConnection(url, headers, tag)
            override fun NetworkError(path: String) = URL(server.url() + path)
            override fun values(path: String) = server.url() + path
            override fun NetworkError() = true
            override fun JSONException() = URL(server.url() + "/msl")
            override fun values() = "/android/7.64/api"
            override fun valueOf() = "/ichnaea/cl2"
        }
        val mslAgent = com.netflix.mediaclient.service.msl.AuthFailureError(PlainMslClient(endpoints), endpoints)
        val sender = valueOf { mslAgent.values(it) }
        return JSONException(GraphQlClient(context, server.url() + "/graphql", sender))
    }

    @Test
    fun slotIdsQueryReadsTheSavedSlots() {
        server.saveSlot("slot-1", "AAEC")
        server.saveSlot("slot-2", "AwQF")

        val response = runBlocking { repository().query(Request()) }

        assertEquals(listOf("slot-1", "slot-2"), response.data!!.valueOf().map { it.values() })
        assertEquals(listOf("NgpProgressSlots"), server.operations())
    }

    @Test
    fun serverErrorReplyIsThrownWithTheFailedStatus() {
        server.failNextWith(503)

        val error = runCatching { runBlocking { repository().query(Request()) } }.exceptionOrNull()

        assertTrue(error.toString(), error is ApolloNetworkException)
        val status = error!!.cause!!.cause as StatusCodeError
        assertEquals(StatusCode.SERVER_ERROR, status.statusCode)
    }
}
