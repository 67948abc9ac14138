/*
 * Builds an accept-invite request for the profile GUID on the GraphQL client, executes it and
 * returns its result, suspending until execution completes.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.AcceptInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal suspend fun requestAcceptInvite(
    graphQLOperation: GraphQlClient,
    profileGuid: String
): NetflixResult<SocialOperationResult> =
    AcceptInviteRequest(graphQLOperation, profileGuid).execute()
