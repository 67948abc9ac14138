/*
 * Maps Selected to and from a single JSON string, reading through fromRawValue and writing the
 * value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Selected

object SelectedAdapter : Adapter<Selected> {
    /**
     * A null from nextString throws NullPointerException at the !! instead of reaching
     * fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Selected =
        Selected.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Selected
    ) {
        writer.value(value.value)
    }
}
