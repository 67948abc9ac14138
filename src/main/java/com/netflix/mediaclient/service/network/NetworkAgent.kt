package com.netflix.mediaclient.service.network

import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.net.UrlConnectionFactory
import com.netflix.mediaclient.service.BaseServiceAgent
import com.netflix.mediaclient.service.b.JSONException
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.msl.MslEndpoints
import com.netflix.mediaclient.service.msl.MslStore
import com.netflix.msl.client.PlainMslClient
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

/**
 * The network agent, also the platform's MSL agent: sends the platform's web requests through the
 * MSL agent to the server that the configuration names (its api_base_url setting), or as plain
 * web requests over Volley, and holds the GraphQL repository and client, which send through MSL
 * too. It starts once the configuration is ready.
 */
class NetworkAgent(clientContext: PlatformClientContext, configuration: ConfigurationAgent) :
    BaseServiceAgent(clientContext, arrayOf(configuration.name)), JSONException,
    com.netflix.mediaclient.service.msl.values {
    private val connections = UrlConnectionFactory(clientContext.values())
    private val endpoints = MslEndpoints(configuration, connections)
    private val mslAgent = com.netflix.mediaclient.service.msl.AuthFailureError(PlainMslClient(endpoints, MslStore(clientContext.values()), clientContext.values()), endpoints)

    // Made on first use, when the configuration has the server.
    private val graphQl by lazy {
        com.netflix.mediaclient.e.GraphQlClient(appContext, endpoints.JSONException().toString(), this)
    }
    private val repository by lazy { com.netflix.nfgsdk.internal.graphql.b.GraphQlRepository(graphQl) }
    private val client by lazy { GraphQlClient(graphQl) }

    override fun getName(): String = "network"

    override fun doInit() {
        setStatus(CommonStatus.ok)
    }

    override fun values(): com.netflix.nfgsdk.internal.graphql.b.GraphQlRepository = repository

    override fun `Request$ResourceLocationType`(): com.netflix.mediaclient.net.values = connections

    // The queue of the plain web requests (not through MSL), made on first use.
    private val webRequests by lazy {
        connections.createNetwork(NoCache(), BasicNetwork(HurlStack()), 4, name).apply { start() }
    }

    // The web client of the plain web requests: the server's API (its URLs throw while no server is
    // set), with no parameters of its own.
    private val webClient = object : com.netflix.mediaclient.service.webclient.JSONException {
        override fun AuthFailureError(path: String?): String = endpoints.values(path ?: endpoints.values())

        override fun values(): com.netflix.mediaclient.util.logVDump<String, String> = com.netflix.mediaclient.util.VolleyError()
    }

    override fun values(request: com.netflix.mediaclient.c.NetworkError) {
        if (request is com.netflix.mediaclient.service.webclient.volley.AuthFailureError<*>) {
            request.NetworkError(webClient)
            webRequests.add(request.toVolleyRequest())
        } else {
            mslAgent.values(request)
        }
    }

    override fun ServerError(): Boolean = mslAgent.ServerError()

    override fun AuthFailureError(userId: String?): Boolean = mslAgent.AuthFailureError(userId)

    fun getGraphQlClient(): GraphQlClient = client
}
