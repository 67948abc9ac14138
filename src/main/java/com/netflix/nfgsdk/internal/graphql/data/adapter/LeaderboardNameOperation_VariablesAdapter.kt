/*
 * Serializes the variables of LeaderboardNameOperation by writing one "leaderboardName" key and
 * its string value into a JSON object that the caller has already opened and later closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardNameOperation

internal object LeaderboardNameOperation_VariablesAdapter {
    @JvmStatic
    fun write(writer: JsonWriter, value: LeaderboardNameOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")

        val leaderboardName = value.leaderboardName
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }
}
