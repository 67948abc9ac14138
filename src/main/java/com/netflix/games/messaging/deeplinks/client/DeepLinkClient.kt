package com.netflix.games.messaging.deeplinks.client

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpLinksGenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation

/** The backend's deep links: make a link with a payload, read a link's context. */
interface DeepLinkClient {
    suspend fun generateLink(base64Payload: String?): NgpLinksGenerateLinkMutation.GenerateLinkResult

    suspend fun getLinkContext(url: String): GetLinkContextOperation.LinkContextResult?
}

/** The deep links of the signed-in player, through the user agent's GraphQL client. */
class DeepLinkClientImpl(private val userAgent: UserAgent) : DeepLinkClient {
    override suspend fun generateLink(base64Payload: String?) =
        userAgent.graphQLClient().mutate(NgpLinksGenerateLinkMutation(base64Payload)).dataOrThrow().generateLink

    override suspend fun getLinkContext(url: String) =
        userAgent.graphQLClient().query(GetLinkContextOperation(url)).dataOrThrow().ngpLinks_getLinkContext
}
