/*
 * Reads NGPPresence_Status strings through ExternalControllerDisconnected.safeValueOf and writes
 * the value's rawValue, so the raw string is the wire format in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

/** The adapter of NGPPresence_Status, whose enum the layer declares as ExternalControllerDisconnected. */
object PresenceStatusAdapter : Adapter<ExternalControllerDisconnected> {
    /**
     * A JSON null throws a NullPointerException at the !! before safeValueOf sees anything.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalControllerDisconnected =
        ExternalControllerDisconnected.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalControllerDisconnected) {
        writer.value(value.rawValue)
    }
}
