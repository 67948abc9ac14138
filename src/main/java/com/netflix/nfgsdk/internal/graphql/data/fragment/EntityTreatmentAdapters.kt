/*
 * Converts a ComposeViewOverlayManager to and from JSON. Reading first scans for __typename, then,
 * for each of two type conditions that pass for that name, hands the reader to the matching
 * fragment adapter and keeps its result, leaving the other fragment null. Writing emits __typename
 * and then lets each non-null fragment adapter write its own fields into the same object. fromJson
 * and toJson only delegate to read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.h_2

object EntityTreatmentAdapters {
    object EntityTreatmentAdapter : Adapter<ComposeViewOverlayManager> {
        val typenameField: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): ComposeViewOverlayManager = read(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: ComposeViewOverlayManager,
        ) = write(writer, customScalarAdapters, value)

        fun read(
            reader: JsonReader,
            customScalarAdapters: i_2,
        ): ComposeViewOverlayManager {
            var __typename: String? = null
            var onPinotAppIconEntityTreatment: AppIconEntityTreatment? = null
            var onPinotPlayGameBillboardEntityTreatment: PlayGameBillboardEntityTreatment? = null
            while (true) {
                // Only index 0, which is __typename, is stored; any other result ends the scan.
                when (reader.W(typenameField)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename is fatal, because both type checks below need it.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each inline fragment is read again from the start when its type condition matches __typename
            if (h_2.b(
                    h_2.e("PinotAppIconEntityTreatment"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null,
                )
            ) {
                reader.c()
                onPinotAppIconEntityTreatment =
                    AppIconEntityTreatmentAdapters.AppIconEntityTreatmentAdapter.read(reader, customScalarAdapters)
            }
            // This check is independent of the first one, so both fragments are filled when both
            // checks pass; when neither passes, both stay null and only __typename is kept.
            if (h_2.b(
                    h_2.e("PinotPlayGameBillboardEntityTreatment"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null,
                )
            ) {
                reader.c()
                onPinotPlayGameBillboardEntityTreatment =
                    PlayGameBillboardEntityTreatmentAdapters.PlayGameBillboardEntityTreatmentAdapter
                        .read(reader, customScalarAdapters)
            }
            return ComposeViewOverlayManager(
                __typename = __typename,
                pinotAppIconEntityTreatment = onPinotAppIconEntityTreatment,
                pinotPlayGameBillboardEntityTreatment = onPinotPlayGameBillboardEntityTreatment,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: ComposeViewOverlayManager,
        ) {
            writer.name("__typename")
            b_2.a.toJson(
                writer,
                customScalarAdapters,
                value.__typename,
            )
            // Null fragments are skipped, so a value with neither fragment writes only __typename.
            // No object start or end is written here, and each fragment adapter adds its fields to
            // the same object.
            value.pinotAppIconEntityTreatment?.let {
                AppIconEntityTreatmentAdapters.AppIconEntityTreatmentAdapter.write(writer, customScalarAdapters, it)
            }
            value.pinotPlayGameBillboardEntityTreatment?.let {
                PlayGameBillboardEntityTreatmentAdapters.PlayGameBillboardEntityTreatmentAdapter
                    .write(writer, customScalarAdapters, it)
            }
        }
    }
}
