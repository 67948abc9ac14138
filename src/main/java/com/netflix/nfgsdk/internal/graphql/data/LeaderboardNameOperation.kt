package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardNameOperation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardNameOperation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.leaderboard.LeaderboardData

/**
 * A leaderboard's name and number of entries (root field ngpLeaderboard), or
 * NGPLeaderboard_NotFoundError for an unknown leaderboard. Read by
 * [LeaderboardNameOperation_ResponseAdapter].
 */
class LeaderboardNameOperation(val leaderboardName: String) : Query<LeaderboardData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            LeaderboardNameOperation_VariablesAdapter.write(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    override fun adapter(): Adapter<LeaderboardData> = LeaderboardNameOperation_ResponseAdapter.DataAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "013c631c89479223118c46ff86e172dfb33491595ab2d149e736c766786a5b54"

        const val OPERATION_NAME: String = "NgpLeaderboardInfo"

        const val OPERATION_DOCUMENT: String =
            "query NgpLeaderboardInfo(\$leaderboardName: String!) { ngpLeaderboard(name: \$leaderboardName) { " +
                "__typename ... on NGPLeaderboard { name totalPlayerEntries } } }"
    }
}
