/*
 * Converts NGPFriendship_FriendshipStatus, imported here as ResourceLocationType, to and from a
 * bare JSON string. Unlike the input-object writers in this package, it works in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as ResourceLocationType
import api.Adapter
import json.JsonReader
import json.JsonWriter

object RequestResourceLocationType : Adapter<ResourceLocationType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceLocationType {
        // The !! throws a NullPointerException if nextString returns null.
        val rawValue = reader.nextString()!!
        return ResourceLocationType.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ResourceLocationType,
    ) {
        writer.value(value.rawValue)
    }
}
