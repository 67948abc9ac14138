/*
 * Maps a PinotSectionFragment to and from JSON. ReceiveAdapter reads seven common fields, using
 * DiffAdapter for loggingData and CompositeAdapter for sectionTreatment. It then checks __typename
 * against four section type names through h_2.b. For each match it calls reader.c() and reads the
 * same object again, with RequestResourceLocationType.ServerErrorAdapter or
 * BatteryLevelCollector.BatteryLevelAdapter. Sections whose type check fails stay null. toJson
 * writes the common fields in list order and then appends the output of each non-null section
 * adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

object ReceiveFragment {
    object ReceiveAdapter : Adapter<PinotSectionFragment> {
        /**
         * The when branches in fromJson follow this order, from 0 for __typename through 6 for
         * sectionTreatment, so the list and the branches must change together.
         */
        val FIELD_NAMES =
            listOf("__typename", "id", "sectionId", "version", "loggingData", "displayString", "sectionTreatment")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): PinotSectionFragment {
            var __typename: String? = null
            var id: String? = null
            var sectionId: String? = null
            var version: String? = null
            var loggingData: PinotSectionFragment.LoggingData? = null
            var displayString: String? = null
            var sectionTreatment: PinotSectionFragment.SectionTreatment? = null

            loop@while (true) {
                when (reader.W(FIELD_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> sectionId = b_2.a.fromJson(reader, customScalarAdapters)
                    3 -> version = b_2.i.fromJson(reader, customScalarAdapters)
                    // loggingData passes false to b_2.c, while sectionTreatment passes true.
                    // toJson builds the same two wrappers, so each field is written the way it is
                    // read.
                    4 -> loggingData = b_2.b(b_2.c(DiffAdapter, false)).fromJson(reader, customScalarAdapters)
                    5 -> displayString = b_2.i.fromJson(reader, customScalarAdapters)
                    6 -> sectionTreatment = b_2.b(b_2.c(CompositeAdapter, true)).fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            // __typename is needed before any section check because every h_2.b call below
            // compares against it. If it is missing, error() throws IllegalStateException.
            if (__typename == null) error("__typename was not found")

            // Each section fragment is read only when the typename matches, after rewinding the reader
            val singleItemSection = if (h_2.b(
                    h_2.e("PinotSingleItemSection"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null
                )
            ) {
                // reader.c() runs inside every matching branch, so each section read calls it
                // again rather than relying on an earlier branch's call.
                reader.c()
                RequestResourceLocationType.ServerErrorAdapter.fromJson(reader, customScalarAdapters)
            } else null
            // The four checks are separate ifs, not else-if, so more than one section can be
            // filled if h_2.b accepts more than one name. The carousel, gallery and list sections
            // all use BatteryLevelAdapter, and only the single-item section uses
            // ServerErrorAdapter.
            val carouselSection = if (h_2.b(
                    h_2.e("PinotCarouselSection"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null
                )
            ) {
                reader.c()
                BatteryLevelCollector.BatteryLevelAdapter.fromJson(reader, customScalarAdapters)
            } else null
            val gallerySection = if (h_2.b(
                    h_2.e("PinotGallerySection"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null
                )
            ) {
                reader.c()
                BatteryLevelCollector.BatteryLevelAdapter.fromJson(reader, customScalarAdapters)
            } else null
            val listSection = if (h_2.b(
                    h_2.e("PinotListSection"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null
                )
            ) {
                reader.c()
                BatteryLevelCollector.BatteryLevelAdapter.fromJson(reader, customScalarAdapters)
            } else null

            // Only id and sectionId go through c_2.a when missing. version, loggingData,
            // displayString and sectionTreatment may stay null, and __typename is already known to
            // be non-null from the check above.
            return PinotSectionFragment(
                __typename = __typename,
                id = id ?: c_2.a(reader, "id"),
                sectionId = sectionId ?: c_2.a(reader, "sectionId"),
                version = version,
                loggingData = loggingData,
                displayString = displayString,
                sectionTreatment = sectionTreatment,
                singleItemSection = singleItemSection,
                carouselSection = carouselSection,
                gallerySection = gallerySection,
                listSection = listSection
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: PinotSectionFragment) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("sectionId")
            b_2.a.toJson(writer, customScalarAdapters, value.sectionId)
            writer.name("version")
            b_2.i.toJson(writer, customScalarAdapters, value.version)
            writer.name("loggingData")
            b_2.b(b_2.c(DiffAdapter, false)).toJson(writer, customScalarAdapters, value.loggingData)
            writer.name("displayString")
            b_2.i.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("sectionTreatment")
            b_2.b(b_2.c(CompositeAdapter, true)).toJson(writer, customScalarAdapters, value.sectionTreatment)
            // Section values are written with no name of their own, into the same object as the
            // common fields. A null section writes nothing, so on output only the sections that
            // were filled during reading reappear.
            value.singleItemSection?.let { RequestResourceLocationType.ServerErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.carouselSection?.let { BatteryLevelCollector.BatteryLevelAdapter.toJson(writer, customScalarAdapters, it) }
            value.gallerySection?.let { BatteryLevelCollector.BatteryLevelAdapter.toJson(writer, customScalarAdapters, it) }
            value.listSection?.let { BatteryLevelCollector.BatteryLevelAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads trackId with b_2.k and feature with b_2.i. Either one stays null when absent and is
     * passed to LoggingData unchanged.
     */
    object DiffAdapter : Adapter<PinotSectionFragment.LoggingData> {
        val FIELD_NAMES = listOf("trackId", "feature")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): PinotSectionFragment.LoggingData {
            var trackId: Int? = null
            var feature: String? = null

            loop@while (true) {
                when (reader.W(FIELD_NAMES)) {
                    0 -> trackId = b_2.k.fromJson(reader, customScalarAdapters)
                    1 -> feature = b_2.i.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return PinotSectionFragment.LoggingData(
                trackId = trackId,
                feature = feature
            )
        }

        /**
         * Both names are always written, whatever their values, and the values go through the same
         * adapters that fromJson uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: PinotSectionFragment.LoggingData) {
            writer.name("trackId")
            b_2.k.toJson(writer, customScalarAdapters, value.trackId)
            writer.name("feature")
            b_2.i.toJson(writer, customScalarAdapters, value.feature)
        }
    }

    /**
     * Reads nothing but __typename from the sectionTreatment object. Any result from reader.W
     * other than 0 ends the loop, so the treatment keeps only its type name.
     */
    object CompositeAdapter : Adapter<PinotSectionFragment.SectionTreatment> {
        val TYPENAME_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): PinotSectionFragment.SectionTreatment {
            var __typename: String? = null

            loop@while (true) {
                when (reader.W(TYPENAME_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            // A missing __typename throws IllegalStateException through error(), rather than going
            // through c_2.a the way id and sectionId do in ReceiveAdapter.
            return PinotSectionFragment.SectionTreatment(__typename ?: error("__typename was not found"))
        }

        /**
         * Writes only __typename, which mirrors fromJson, so nothing else from the treatment
         * object is emitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: PinotSectionFragment.SectionTreatment) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
