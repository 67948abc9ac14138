/*
 * Starts the platform against a local BackendServer and checks that a GraphQL query the server
 * refuses fails with the refused status. The platform is created with the server setting already
 * pointing at the backend. The setup then polls its JSONException() before taking the
 * NetworkAgent. A second test checks that request parameters copied from one VolleyError into
 * another stay separate.
 */
package com.netflix.nfgsdk.internal.graphql

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.gson.Gson
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.VolleyError
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSlotsQuery
import com.netflix.standin.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The platform's GraphQL repository, sending through the Apollo engine, the MSL agent and the MSL
 * client to the backend stand-in that the server setting names: a failed request's status. (The
 * cloud-save tests send the operations themselves that way.)
 */
@RunWith(RobolectricTestRunner::class)
class GraphQlTransportTest {
    private val server = BackendServer.start()
    private lateinit var network: NetworkAgent

    @Before
    fun startPlatform() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Set before the platform is created, so its requests go to this server.
        PreferenceUtils.putString(context, ConfigurationAgent.BASE_URL_SETTING, server.url())
        val platform = NetflixPlatformProvider.createNetflixPlatform(GameAppContext(context, Gson()))
        platform.NetworkError()
        // Up to 2000 rounds of looper plus 10 ms sleep; the loop ends without failing even if the
        // condition never holds.
        for (i in 0 until 2000) {
            if (platform.JSONException()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // !! fails the setup if the agent is absent.
        network = platform.AuthFailureError().getAgent(NetworkAgent::class.java)!!
    }

    @After
    fun stop() = server.close()

    @Test
    fun serverErrorReplyIsThrownWithTheFailedStatus() {
        server.failNextWith(503, "ngpProgress_slots")

        // runCatching keeps the exception, or null on success, which fails the type check below.
        val error = runCatching { runBlocking { network.values().query(NgpProgressSlotsQuery()) } }.exceptionOrNull()

        assertTrue(error.toString(), error is ApolloNetworkException)
        // The status error sits two causes deep; the cast fails the test if it is another type.
        val status = error!!.cause!!.cause as StatusCodeError
        assertEquals(StatusCode.SERVER_ERROR, status.statusCode)
    }

    @Test
    fun requestParametersCopiedFromAnotherSetStaySeparate() {
        val given = VolleyError<String, String>().apply { put("lang", "en") }
        val params = VolleyError<String, String>().apply { putAll(given) }
        params.put("lang", "fr")
        // Only the original "en" remains under the key in given after params is changed.
        assertEquals(listOf("en"), given.AuthFailureError("lang").toList())
    }
}
