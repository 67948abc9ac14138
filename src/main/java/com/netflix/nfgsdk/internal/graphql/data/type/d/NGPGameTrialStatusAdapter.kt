/*
 * Converts NGP_GameTrialStatus to and from a single JSON string, reading through fromValue and
 * writing the value property unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

object NGPGameTrialStatusAdapter : Adapter<NGP_GameTrialStatus> {
    /**
     * A null from nextString fails at the !! with NullPointerException before fromValue sees it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGP_GameTrialStatus =
        NGP_GameTrialStatus.fromValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NGP_GameTrialStatus
    ) {
        writer.value(value.value)
    }
}
