/*
 * Writes the six variables of a SectionQuery as name/value pairs in a fixed order and leaves the
 * enclosing JSON object to its caller. cols is written as a required int and sectionEdgeId as a
 * required string. entityCursor and sectionVersion go through nullableString, so they accept null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.SectionQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
import api.Adapters
import json.JsonWriter

object SectionVariablesWriter {
    @JvmStatic
    fun write(writer: JsonWriter, value: SectionQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("cols")
        Adapters.intValue.toJson(writer, customScalarAdapters, value.cols)
        writer.name("entityCursor")
        Adapters.nullableString.toJson(writer, customScalarAdapters, value.entityCursor)
        writer.name("sectionVersion")
        Adapters.nullableString.toJson(writer, customScalarAdapters, value.sectionVersion)
        writer.name("sectionEdgeId")
        Adapters.string.toJson(writer, customScalarAdapters, value.sectionEdgeId)
        writer.name("imageParamsForBoxart")
        // Both image-parameter objects use the same ImageParamsInputAdapter and differ only in
        // their key and value.
        Adapters.adapterOf(ImageParamsInputAdapter, false).toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
        writer.name("imageParamsForAppIcon")
        Adapters.adapterOf(ImageParamsInputAdapter, false).toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
    }
}
