package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.data.adapter.MoreEntriesResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.build.Data

/**
 * A further page of a leaderboard from a cursor (root field ngpLeaderboard, its moreEntries): the
 * first entries after it, or the last entries before it. Read by [MoreEntriesResponseAdapter].
 */
class LeaderboardQuery(
    val leaderboardName: String,
    val first: Int?,
    val after: String?,
    val last: Int?,
    val before: String?,
) : Query<Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName").value(leaderboardName)
        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, after)
        writer.name("last")
        NullableIntAdapter.toJson(writer, customScalarAdapters, last)
        writer.name("before")
        NullableStringAdapter.toJson(writer, customScalarAdapters, before)
    }

    override fun adapter(): Adapter<Data> = MoreEntriesResponseAdapter.DataAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "c3f46a454d0eaee3a657f3a9da727b40c523cfba28c17ad1ee617fd00dba1be0"

        const val OPERATION_NAME: String = "NgpLeaderboardMoreEntries"

        const val OPERATION_DOCUMENT: String =
            "query NgpLeaderboardMoreEntries(\$leaderboardName: String!, \$first: Int, \$after: String, \$last: Int, \$before: String) { " +
                "ngpLeaderboard(name: \$leaderboardName) { __typename ... on NGPLeaderboard { name " +
                "moreEntries(first: \$first, after: \$after, last: \$last, before: \$before) { __typename ...entries } } } }  " +
                LEADERBOARD_ENTRIES_FRAGMENTS
    }
}
