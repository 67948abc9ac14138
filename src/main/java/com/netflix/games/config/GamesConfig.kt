package com.netflix.games.config

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** What the games features are configured with: the backend they talk to. */
interface GamesConfig {
    /** The client of the games backend, or null while the platform has none. */
    fun graphQLClient(): GraphQLClient?
}
