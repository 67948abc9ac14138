/*
 * Requests presence for several players in one call and returns one ngpPlayers entry per ID.
 * Unlike NgpPlayerQuery, it passes no variables map to SocialQuery. It overrides
 * serializeVariables instead and lets UserIdsWriter write userIds. The document maps the $userIds
 * variable onto the field argument playerIds. Each entry is either a player with presence or one
 * of two errors, which are parsed by NgpPlayersQueryResponseAdapter.DataAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPlayersQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.UserIdsWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

/**
 * The presence of players by ID (ngpPlayers): online or not, since when, in which game and whether
 * it is the current one. Read by [NgpPlayersQueryResponseAdapter]; the IDs are written by
 * [UserIdsWriter].
 */
class NgpPlayersQuery(val userIds: List<String>) : SocialQuery<NgpPlayersQuery.Data>(
    "NgpPlayers",
    "query NgpPlayers(\$userIds: [String!]!) { ngpPlayers(playerIds: \$userIds) { __typename " +
        "... on NGPPlayer { id presence { status activeAt app { type title } isPlayingSameGame } } " +
        "... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } " +
        "... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }",
    NgpPlayersQueryResponseAdapter.DataAdapter,
) {
    /**
     * UserIdsWriter receives this query and writes the userIds list. withDefaultValues is not
     * passed on.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        UserIdsWriter.write(writer, this, customScalarAdapters)

    /**
     * Both the list and its presence details are nullable, so an absent ngpPlayers gives null
     * rather than an empty list.
     */
    data class Data(val ngpPlayers: List<NgpPlayer>?) : Query.Data

    /**
     * At most the branch that matches __typename is expected to be set. The error branches also
     * select __typename inside their fragment.
     */
    data class NgpPlayer(
        val __typename: String,
        val onNGPPlayer: OnNGPPlayer?,
        val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
        val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
    )

    data class OnNGPPlayer(val id: String, val presence: Presence?)

    /**
     * Every presence field is nullable. status is typed ExternalControllerDisconnected, and
     * activeAt is left as Any for callers to convert.
     */
    data class Presence(val status: ExternalControllerDisconnected?, val activeAt: Any?, val app: App?, val isPlayingSameGame: Boolean?)

    /**
     * type is typed ControllerId, and title is the app's title as selected in "app { type title
     * }".
     */
    data class App(val type: ControllerId?, val title: String?)

    data class OnNGPPlayerNotFoundError(val __typename: String, val playerId: String, val localizedDescription: NotFoundDescription?)

    data class NotFoundDescription(val value: String?)

    /**
     * This has the same shape as OnNGPPlayerNotFoundError but its own description type, so the two
     * cannot be swapped.
     */
    data class OnNGPPlayerLookupError(val __typename: String, val playerId: String, val localizedDescription: LookupErrorDescription?)

    data class LookupErrorDescription(val value: String?)
}
