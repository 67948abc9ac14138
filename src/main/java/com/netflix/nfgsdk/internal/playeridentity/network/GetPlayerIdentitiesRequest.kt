/*
 * Looks up public identities for a list of player ids by sending one GraphQL query through the
 * user agent's GraphQL repository and turning each returned item into a PlayerIdentityResult keyed
 * by id. Each item is matched by comparing item.values() with three type names, giving OK or
 * UNAVAILABLE, NOT_FOUND, or UNAVAILABLE; items of any other type are skipped. No data yields
 * ERROR_UNKNOWN, while an ApolloException yields ERROR_NETWORK, or ERROR_LIMIT_EXCEEDED when the
 * first GraphQL error has the size-limit reason. The query is built once at construction, so every
 * call resends the same ids.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult
import com.netflix.android.api.player.NetflixPlayerIdentity.PlayerIdentityResult
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.a.addPendingContexts
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityImpl

/**
 * Implementation for getting player identity values.
 */
internal class GetPlayerIdentitiesRequest(
    private val userAgent: UserAgent,
    ids: List<String>
) {

    /**
     * Duplicate ids are sent once, so ["a", "b", "a"] becomes ["a", "b"].
     */
    private val query = NgpPublicUsersQuery(ids.distinct())

    suspend fun getPlayerIdentities(): GetPlayerIdentitiesResult {
        val graphQLClient = userAgent.graphQlRepository
        // This call runs before the try, so anything it throws reaches the caller instead of
        // becoming a status.
        val apolloResult = graphQLClient.query(query)

        return try {
            // parse response from server
            val data = apolloResult.dataAssertNoErrors.JSONException()
                ?: return GetPlayerIdentitiesResult().apply {
                    status = RequestStatus.ERROR_UNKNOWN
                    description = "Empty response from server"
                }

            // The LinkedHashMap keeps the order the server returned. A repeated id replaces the
            // earlier result but keeps its first position.
            val identities = LinkedHashMap<String, PlayerIdentityResult>().apply {
                for (item in data) {
                    when (item.values()) {
                        PlayerAccessGuestTransferError.type
                            .name -> {
                            val networkResult = item.AuthFailureError()!!
                            val websiteHandle = networkResult.NetworkError()?.AuthFailureError()?.values()
                            // A present handle gives OK with an identity built from the id and
                            // handle. A null handle marks the id UNAVAILABLE with no identity.
                            if (websiteHandle != null) {
                                put(
                                    networkResult.AuthFailureError(),
                                    PlayerIdentityResult().apply {
                                        status = PlayerIdentityStatus.OK
                                        playerIdentity = PlayerIdentityImpl(
                                            ucid = networkResult.AuthFailureError(),
                                            publicHandle = websiteHandle
                                        )
                                    }
                                )
                            } else {
                                put(
                                    networkResult.AuthFailureError(),
                                    PlayerIdentityResult().apply { status = PlayerIdentityStatus.UNAVAILABLE }
                                )
                            }
                        }

                        addPendingContexts.valueOf.AuthFailureError()
                            .name -> {
                            val notFound = item.NetworkError()!!
                            // For this type the map key comes from notFound.values(), not from
                            // AuthFailureError().
                            put(
                                notFound.values(),
                                PlayerIdentityResult().apply { status = PlayerIdentityStatus.NOT_FOUND }
                            )
                        }

                        RequestPlayerAccessEnd.type
                            .name -> {
                            val error = item.valueOf()!!
                            put(
                                error.JSONException(),
                                PlayerIdentityResult().apply { status = PlayerIdentityStatus.UNAVAILABLE }
                            )
                        }

                        else -> {}
                    }
                }
            }

            // The status is OK even when no item matched and the map is empty.
            GetPlayerIdentitiesResult().apply {
                status = RequestStatus.OK
                this.identities = identities
            }
        } catch (e: ApolloException) {
            // ApolloExceptions are reported as network errors
            var status = RequestStatus.ERROR_NETWORK
            // If the response carries no GraphQL errors, the description stays the exception's
            // message.
            var description = e.localizedMessage

            // may have gotten a valid HTTP response, but has errors in response
            apolloResult.errors?.takeIf { it.isNotEmpty() }?.let {
                // Only the first error is checked; errors after it are ignored.
                val reason = it[0].extensions?.get("reason")
                if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    status = RequestStatus.ERROR_LIMIT_EXCEEDED
                }

                // The first error's message replaces the exception message whether or not its
                // reason matched.
                description = it[0].message
            }

            GetPlayerIdentitiesResult().apply {
                this.status = status
                this.description = description
            }
        }
    }

    companion object
}
