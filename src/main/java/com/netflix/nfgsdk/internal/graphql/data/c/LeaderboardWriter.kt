/*
 * Writes the LeaderboardQuery variables leaderboardName, last and before, each name followed by
 * its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.i_2

import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

/** Writer for the leaderboard query variables */
object LeaderboardWriter {

    /**
     * Calls neither begin nor end object, so the caller must open the enclosing JSON object first
     * and close it afterwards.
     */
    @JvmStatic
    fun write(
        writer: JsonWriter,
        builder: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery,
        customScalarAdapters: i_2
    ) {
        writer.name("leaderboardName")
        b_2.a.toJson(writer, customScalarAdapters, builder.leaderboardName)
        writer.name("last")
        b_2.k.toJson(writer, customScalarAdapters, builder.last)
        writer.name("before")
        b_2.i.toJson(writer, customScalarAdapters, builder.before)
    }
}
