package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardNameWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardResponseAdapter

/**
 * The current player's entry in a leaderboard (root field ngpLeaderboard, its currentPlayerEntry):
 * the entry, or why there is none (no such leaderboard, or no entry of the player).
 */
class LeaderboardCurrentPlayerEntryQuery(val leaderboardName: String) : Query<LeaderboardOperation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            LeaderboardNameWriter.writeVariables(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    override fun adapter(): Adapter<LeaderboardOperation.Data> = LeaderboardResponseAdapter.LeaderboardAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "90016f896aee7aba8bf7d8e6236d5afa46b7e671a05f9aaa6bb4addc51c594e1"

        const val OPERATION_NAME: String = "NgpLeaderboardCurrentPlayerEntry"

        const val OPERATION_DOCUMENT: String =
            "query NgpLeaderboardCurrentPlayerEntry(\$leaderboardName: String!) { ngpLeaderboard(name: \$leaderboardName) { " +
                "__typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  " +
                LEADERBOARD_ENTRY_FRAGMENTS
    }
}

/** The entry fragment and the fragments of its player, as the leaderboard queries spread them. */
internal const val LEADERBOARD_ENTRY_FRAGMENTS: String =
    "fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  " +
        "fragment publicUser on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } }"

/** A page of entries with its page info, as the leaderboard page queries spread it. */
internal const val LEADERBOARD_ENTRIES_FRAGMENTS: String =
    "fragment entries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }  " +
        "fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  " + LEADERBOARD_ENTRY_FRAGMENTS
