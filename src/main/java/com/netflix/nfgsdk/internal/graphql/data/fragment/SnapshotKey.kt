/*
 * Converts a SnapshotLite to and from the JSON fields id and createTimestamp. read loops over the
 * names it recognises and stores each value by its index in fieldNames. After the loop, any field
 * still null is handed to c_2.a together with the reader and the field's name. write emits both
 * fields in the fixed order id then createTimestamp.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object SnapshotKey {
    object SnapshotIdAdapter : Adapter<SnapshotLite> {
        /**
         * The position of each name is the index that the when branches below test: 0 for id and 1
         * for createTimestamp.
         */
        val fieldNames: List<String> = listOf("id", "createTimestamp")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SnapshotLite = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SnapshotLite,
        ) = write(writer, customScalarAdapters, value)

        fun read(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): SnapshotLite {
            var id: String? = null
            var createTimestamp: Any? = null

            while (true) {
                when (reader.W(fieldNames)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    // createTimestamp is read and written through b_2.g, while id uses b_2.a in
                    // both directions.
                    1 -> createTimestamp = b_2.g.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SnapshotLite(
                id = id ?: c_2.a(reader, "id"),
                createTimestamp = createTimestamp ?: c_2.a(reader, "createTimestamp"),
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: SnapshotLite,
        ) {
            // Keys are written in fieldNames order, and no object start or end is written here.
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("createTimestamp")
            b_2.g.toJson(writer, customScalarAdapters, value.createTimestamp)
        }
    }
}
