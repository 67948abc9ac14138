/*
 * Declares the block mutation and its result classes at package level. The constructor's playerId
 * fills \$playerId, and SocialMutation gets the name, the document,
 * AddPlayerBlockAdapters.AddPlayerBlockAdapter and that map.
 */
package com.netflix.nfgsdk.internal.graphql.data.addplayerblock

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.SocialMutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockAdapters

/** Blocks a player for the current player (ngpPlayerPrivacy_addPlayerBlock), read by [AddPlayerBlockAdapters]. */
class AddPlayerBlockMutation(playerId: String) : SocialMutation<AddPlayerBlock>(
    "AddPlayerBlock",
    "mutation AddPlayerBlock(\$playerId: String!) { ngpPlayerPrivacy_addPlayerBlock(playerId: \$playerId) { __typename " +
        "... on NGPPlayerPrivacy_AddPlayerBlockSuccess { blockedId } " +
        "... on NGPPlayerPrivacy_SelfPlayerBlockError { description } " +
        "... on NGPPlayerPrivacy_DuplicatePlayerBlockError { description } " +
        "... on NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError { description } } }",
    AddPlayerBlockAdapters.AddPlayerBlockAdapter,
    mapOf("playerId" to playerId),
)

data class AddPlayerBlock(val ngpPlayerPrivacy_addPlayerBlock: PlayerBlockResult) : Mutation.Data

/**
 * __typename names which of the four inline fragments the server returned, and there is one
 * nullable field per fragment to hold its fields. That is blockedId on success, or description for
 * each of the self, duplicate and not-found block errors.
 */
data class PlayerBlockResult(
    val __typename: String,
    val success: AddPlayerBlockSuccess?,
    val selfPlayerBlockError: SelfPlayerBlockError?,
    val duplicatePlayerBlockError: DuplicatePlayerBlockError?,
    val playerToBeBlockedNotFoundError: PlayerToBeBlockedNotFoundError?,
)

/**
 * blockedId is nullable, so a success may carry no id.
 */
data class AddPlayerBlockSuccess(val blockedId: String?)

data class SelfPlayerBlockError(val description: String?)

data class DuplicatePlayerBlockError(val description: String?)

data class PlayerToBeBlockedNotFoundError(val description: String?)
