/*
 * Builds the ngpLeaderboard query for the entries around the current player, sized by maxEntries.
 * serializeVariables hands this query to LeaderboardWriter inside writeVariables.
 * PlayerCentricEntriesResponseAdapter's DataAdapter, exposed as an apollo3 adapter, reads the
 * answer down through NgpLeaderboard and OnNGPLeaderboard to PlayerCentricEntries. The document
 * ends with LEADERBOARD_ENTRIES_FRAGMENTS, which supplies the entries fragment it spreads.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerCentricEntriesResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragment

/**
 * A page of at most maxEntries leaderboard entries around the current player's (root field
 * ngpLeaderboard, its playerCentricEntries), or NGPLeaderboard_EntryNotFoundError when the player
 * has no entry. Read by [PlayerCentricEntriesResponseAdapter].
 */
class PlayerCentricLeaderboard(val leaderboardName: String, val maxEntries: Int) : Query<PlayerCentricLeaderboard.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            // LeaderboardWriter receives the Empty scalar adapters of the com.apollographql.apollo
            // API rather than the apollo3 set passed in. The document declares $leaderboardName
            // and $maxEntries.
            LeaderboardWriter.write(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    override fun adapter(): Adapter<Data> = PlayerCentricEntriesResponseAdapter.DataAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * ngpLeaderboard is nullable. Its __typename names the result type, and onNGPLeaderboard
     * carries the fields the document selects only on NGPLeaderboard.
     */
    data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data

    data class NgpLeaderboard(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?)

    data class OnNGPLeaderboard(val name: String, val playerCentricEntries: PlayerCentricEntries?)

    /**
     * __typename tells an entries connection apart from NGPLeaderboard_EntryNotFoundError;
     * entriesConnectionFragment is nullable. NetworkError returns the type name and values returns
     * the fragment.
     */
    data class PlayerCentricEntries(val __typename: String, val entriesConnectionFragment: EntriesConnectionFragment?) {
        fun NetworkError(): String = __typename

        fun values(): EntriesConnectionFragment? = entriesConnectionFragment
    }

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "c424dbea42d0342f52ecd23ac17dd54215c8f0ade06be86ada8b16e10a6d1f98"

        const val OPERATION_NAME: String = "NgpLeaderboardPlayerCentricEntries"

        /**
         * Because the selection spreads ...entries, LEADERBOARD_ENTRIES_FRAGMENTS must define a
         * fragment named entries.
         */
        const val OPERATION_DOCUMENT: String =
            "query NgpLeaderboardPlayerCentricEntries(\$leaderboardName: String!, \$maxEntries: Int!) { ngpLeaderboard(name: \$leaderboardName) { " +
                "__typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...entries } } } }  " +
                LEADERBOARD_ENTRIES_FRAGMENTS
    }
}
