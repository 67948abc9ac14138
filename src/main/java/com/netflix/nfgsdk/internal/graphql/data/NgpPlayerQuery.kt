/*
 * Looks up one player through SocialQuery. It passes the operation name, the document,
 * NgpPlayerQueryResponseAdapter.DataAdapter, and a map holding both playerId and handle, keeping
 * each key even when its value is null. The NGPPlayer branch spreads PlayerFields and
 * PlayerExtraFields, so the appended PLAYER_FRAGMENTS must define both. The two error branches
 * share one shape: playerId plus an optional localized description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger

/**
 * One player, found by ID or by handle (ngpPlayer): the player as the current player sees them,
 * or why there is none. Read by [NgpPlayerQueryResponseAdapter].
 */
class NgpPlayerQuery(playerId: String?, handle: String?) : SocialQuery<NgpPlayerQuery.Data>(
    "NgpPlayer",
    "query NgpPlayer(\$playerId: String, \$handle: String) { ngpPlayer(playerId: \$playerId, handle: \$handle) { __typename " +
        "... on NGPPlayer { ...PlayerFields ...PlayerExtraFields } " +
        "... on NGPPlayerNotFoundError { playerId localizedDescription { value } } " +
        "... on NGPPlayerLookupError { playerId localizedDescription { value } } } }" + PLAYER_FRAGMENTS,
    NgpPlayerQueryResponseAdapter.DataAdapter,
    mapOf("playerId" to playerId, "handle" to handle),
) {
    data class Data(val ngpPlayer: PlayerResult?) : Query.Data

    /**
     * Each nullable branch corresponds to one inline fragment, so callers check __typename or
     * null-check player, notFoundError and lookupError.
     */
    data class PlayerResult(val __typename: String, val player: Player?, val notFoundError: NotFoundError?, val lookupError: LookupError?)

    /**
     * playerFields holds the PlayerFields selection and is typed ExtLogger. playerExtraFields
     * holds PlayerExtraFields.
     */
    data class Player(val __typename: String, val playerFields: ExtLogger, val playerExtraFields: PlayerExtraFields)

    /**
     * localizedDescription and its value are both nullable, so a missing message has two levels to
     * check.
     */
    data class NotFoundError(val __typename: String, val playerId: String, val localizedDescription: NotFoundErrorDescription?)

    data class NotFoundErrorDescription(val value: String?)

    data class LookupError(val __typename: String, val playerId: String, val localizedDescription: LookupErrorDescription?)

    data class LookupErrorDescription(val value: String?)
}
