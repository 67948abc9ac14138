/*
 * Reads a recommendation reason through RecommendationReason.fromRawValue and writes its rawValue;
 * "SAME_ACCOUNT" reads as SAME_ACCOUNT and any other string as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason

object RecommendationReasonAdapter : Adapter<RecommendationReason> {
    /**
     * A JSON null throws at the !! before the lookup runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationReason =
        RecommendationReason.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationReason) {
        writer.value(value.rawValue)
    }
}
