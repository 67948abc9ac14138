/*
 * Wraps any NGPReleaseStatus string in the ReleaseStatus value class and writes rawValue back, so
 * every string round-trips unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus

object ReleaseStatusAdapter : Adapter<ReleaseStatus> {
    /**
     * No value is checked here; only a JSON null fails, at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = ReleaseStatus(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReleaseStatus) {
        writer.value(value.rawValue)
    }
}
