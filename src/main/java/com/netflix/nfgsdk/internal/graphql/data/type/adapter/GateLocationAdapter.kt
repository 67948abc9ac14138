/*
 * Converts NGPPlayerGateLocation strings to PlayerGateLocation by matching the enum constant's
 * name exactly, case included, and writes that name back, so known values round-trip unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.mediaclient.service.config.PlayerGateLocation

/** The parental gate's locations (enum NGPPlayerGateLocation); one the client does not know is UNKNOWN. */
object GateLocationAdapter : Adapter<PlayerGateLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerGateLocation {
        val rawValue = reader.nextString()!!
        // A string with no matching constant becomes UNKNOWN, which toJson then writes as
        // "UNKNOWN" rather than the string that was read.
        return PlayerGateLocation.entries.find { it.name == rawValue } ?: PlayerGateLocation.UNKNOWN
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerGateLocation) {
        writer.value(value.name)
    }
}
