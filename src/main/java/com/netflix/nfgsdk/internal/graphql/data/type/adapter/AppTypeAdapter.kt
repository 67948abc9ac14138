/*
 * Wraps each NGPPresence_AppType string in a ControllerId without checking it against any list,
 * and writes rawValue back, so the string written is the one that was read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerId

/** The adapter of NGPPresence_AppType, whose enum the layer declares as ControllerId. */
object AppTypeAdapter : Adapter<ControllerId> {
    /**
     * A JSON null throws at the !!, since ControllerId is built from a non-null string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ControllerId =
        ControllerId(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ControllerId) {
        writer.value(value.rawValue)
    }
}
