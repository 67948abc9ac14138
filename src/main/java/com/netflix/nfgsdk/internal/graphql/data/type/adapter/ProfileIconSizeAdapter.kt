/*
 * Maps ProfileIconSize strings to ImageSize by each size's value field rather than its enum name,
 * and writes that same value field back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.mediaclient.service.user.ImageSize

/** The ProfileIconSize enum of the schema, whose values are the client's image sizes. */
object ProfileIconSizeAdapter : Adapter<ImageSize> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageSize {
        val rawValue = reader.nextString()!!
        // first throws NoSuchElementException when no ImageSize has this value, so an unlisted
        // size fails the whole read.
        return ImageSize.entries.first { it.value == rawValue }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageSize) {
        writer.value(value.value)
    }
}
