/*
 * Fetches the top entries of one leaderboard by name, capped at maxEntries, as an apollo3 Query
 * that is built from adapters of the com.apollographql.apollo package. serializeVariables wraps
 * the variables adapter in writeVariables, and adapter() turns the response adapter into an
 * apollo3 one through asApollo3, so the two library packages meet in this class. The response path
 * runs Data, then NgpLeaderboard, then OnNGPLeaderboard, then TopEntries. The entries themselves
 * arrive as an EntriesConnectionFragment, selected by the document's ...entries spread.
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
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardTopEntriesQuery_VariablesAdapter

/**
 * The first page of a leaderboard from the top, at most maxEntries entries (root field
 * ngpLeaderboard, its topEntries). Read by [NgpLeaderboardQuery_ResponseAdapter]; the members the
 * top-entries fetcher reads are named as it calls them.
 */
class LeaderboardTopEntriesQuery(val leaderboardName: String, val maxEntries: Int) : Query<LeaderboardTopEntriesQuery.Data> {
    /**
     * Sent as the persisted-query id. Because it is a hash of OPERATION_DOCUMENT, any edit to the
     * document text also changes the id that belongs to it.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            // The variables adapter lives in the com.apollographql.apollo package, so it is given
            // that package's empty scalar set. The apollo3 customScalarAdapters passed into this
            // method are not forwarded.
            with(LeaderboardTopEntriesQuery_VariablesAdapter) { it.write(this@LeaderboardTopEntriesQuery, com.apollographql.apollo.api.CustomScalarAdapters.Empty) }
        }

    /**
     * The response adapter comes from the other Apollo package and is bridged to apollo3 here, so
     * Query.Data parsing goes through it.
     */
    override fun adapter(): Adapter<Data> = NgpLeaderboardQuery_ResponseAdapter.NgpLeaderboardAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * metric holds the ngpLeaderboard root field and is nullable as that field is. values() is the
     * accessor that readers call.
     */
    data class Data(val metric: NgpLeaderboard?) : Query.Data {
        fun values(): NgpLeaderboard? = metric
    }

    /**
     * typename is the concrete type returned for ngpLeaderboard. entry carries the "... on
     * NGPLeaderboard" selection, so it can be null when the server returns another type.
     */
    data class NgpLeaderboard(val typename: String, val entry: OnNGPLeaderboard?) {
        fun NetworkError(): String = typename

        fun JSONException(): OnNGPLeaderboard? = entry
    }

    data class OnNGPLeaderboard(val name: String, val topEntries: TopEntries?) {
        fun valueOf(): TopEntries? = topEntries
    }

    /**
     * proc holds the fields of the entries fragment for topEntries. typename is topEntries' own
     * __typename, which the document requests next to the spread.
     */
    data class TopEntries(val typename: String, val proc: com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragment) {
        fun valueOf(): com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragment = proc
    }

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "06c1311ffc3dd544c326c916e969d4bccd576553e37fa511bb10414cd2505847"

        const val OPERATION_NAME: String = "NgpLeaderboardTopEntries"

        /**
         * The document spreads the fragment "entries", so LEADERBOARD_ENTRIES_FRAGMENTS must
         * define it. Under GraphQL rules a document whose spread names no fragment is invalid.
         */
        const val OPERATION_DOCUMENT: String =
            "query NgpLeaderboardTopEntries(\$leaderboardName: String!, \$maxEntries: Int!) { ngpLeaderboard(name: \$leaderboardName) { " +
                "__typename ... on NGPLeaderboard { name topEntries(maxEntries: \$maxEntries) { __typename ...entries } } } }  " +
                LEADERBOARD_ENTRIES_FRAGMENTS
    }
}
