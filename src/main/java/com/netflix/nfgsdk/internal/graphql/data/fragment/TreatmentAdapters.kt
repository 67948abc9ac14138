/*
 * Converts PinotBoxShotEntityTreatment and its nested types between the JSON response stream and
 * the data classes, with one adapter object per type. Each adapter's fromJson and toJson forward
 * to its read and write. Outer adapters call inner ones for nested objects, so parsing descends
 * from the treatment to its entity and artwork. Read loops match keys against the adapter's
 * RESPONSE_NAMES list by index and stop on any other result. The entity and vertical artwork
 * adapters read their own __typename, rewind, then hand the same object to a spread fragment
 * adapter, and writing mirrors this.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapters.JsonAdapter
import adapters.StringAdapter
import adapters.missingField
import adapters.nullable
import adapters.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatment.ContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatment.UnifiedEntity
import json.ResponseReader
import json.ResponseWriter

/**
 * The read loops cast adapter results with as, and this annotation silences unchecked-cast
 * warnings for the whole object.
 */
@Suppress("UNCHECKED_CAST")
object TreatmentAdapters {
    object PinotBoxShotEntityTreatmentAdapter : JsonAdapter<PinotBoxShotEntityTreatment> {
        /**
         * Order matters: read matches the index from selectName against these positions, so 0
         * means unifiedEntity and 1 means contextualArtwork.
         */
        val RESPONSE_NAMES = listOf("unifiedEntity", "contextualArtwork")
        const val SIZE = 8

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment = read(reader, customScalarAdapters)

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment
        ) = write(writer, customScalarAdapters, value)

        /**
         * Both keys are written on every call, unifiedEntity first; a null value is handed to the
         * nullable wrapper instead of the key being dropped.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment
        ) {
            writer.name("unifiedEntity")
            nullable(obj(UnifiedEntityAdapter, true)).toJson(writer, customScalarAdapters, value.unifiedEntity)
            writer.name("contextualArtwork")
            nullable(obj(ContextualArtworkAdapter)).toJson(writer, customScalarAdapters, value.contextualArtwork)
        }

        fun read(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment {
            // Both start null, so a key absent from the response leaves that field null instead of
            // failing, and a repeated key keeps its last value.
            var unifiedEntity: UnifiedEntity? = null
            var contextualArtwork: ContextualArtwork? = null
            // Keys may arrive in any order and each pass consumes one matched value; for
            // {"contextualArtwork": null} the loop takes index 1, stores null, then stops once
            // selectName yields anything other than 0 or 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unifiedEntity = nullable(obj(UnifiedEntityAdapter, true)).fromJson(reader, customScalarAdapters) as UnifiedEntity?
                    1 -> contextualArtwork = nullable(obj(ContextualArtworkAdapter)).fromJson(reader, customScalarAdapters) as ContextualArtwork?
                    else -> break
                }
            }
            return PinotBoxShotEntityTreatment(unifiedEntity, contextualArtwork)
        }
    }

    object UnifiedEntityAdapter : JsonAdapter<PinotBoxShotEntityTreatment.UnifiedEntity> {
        /**
         * Only __typename is listed here; the entity's other fields belong to the spread fragment
         * and are read after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")
        const val SIZE = 8

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment.UnifiedEntity = read(reader, customScalarAdapters)

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment.UnifiedEntity
        ) = write(writer, customScalarAdapters, value)

        /**
         * __typename goes first, then the fragment adapter writes its fields into the same object
         * with no key of its own, giving the flat layout that read expects.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment.UnifiedEntity
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.write(writer, customScalarAdapters, value.movieOrShowEntity)
        }

        fun read(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment.UnifiedEntity {
            // Stays null if no __typename key is matched, which sends construction to missingField
            // below.
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                    else -> break
                }
            }
            // The loop above has already advanced through the object's keys, so without rewinding
            // the fragment adapter would start mid-object and miss fields that came earlier.
            reader.rewind()
            // The spread fragment's fields are read from the same object.
            val movieOrShowEntity = MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.read(reader, customScalarAdapters)
            // __typename is required: if it never appeared, missingField is given the reader and
            // the key name in place of a value.
            return PinotBoxShotEntityTreatment.UnifiedEntity(typename ?: missingField(reader, "__typename"), movieOrShowEntity)
        }
    }

    object ContextualArtworkAdapter : JsonAdapter<PinotBoxShotEntityTreatment.ContextualArtwork> {
        val RESPONSE_NAMES = listOf("verticalArtwork")
        const val SIZE = 8

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment.ContextualArtwork = read(reader, customScalarAdapters)

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment.ContextualArtwork
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment.ContextualArtwork
        ) {
            writer.name("verticalArtwork")
            // verticalArtwork is nullable, so null is passed to the wrapper and the key is still
            // written.
            nullable(obj(VerticalArtworkAdapter, true)).toJson(writer, customScalarAdapters, value.verticalArtwork)
        }

        fun read(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment.ContextualArtwork {
            // Left null when the key is absent, so an object without verticalArtwork yields
            // ContextualArtwork(null) with no missing-field check.
            var verticalArtwork: PinotBoxShotEntityTreatment.VerticalArtwork? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> verticalArtwork = nullable(obj(VerticalArtworkAdapter, true)).fromJson(reader, customScalarAdapters) as PinotBoxShotEntityTreatment.VerticalArtwork?
                    else -> break
                }
            }
            return PinotBoxShotEntityTreatment.ContextualArtwork(verticalArtwork)
        }
    }

    /**
     * Follows the same pattern as UnifiedEntityAdapter, with the basic-image fragment as the
     * spread.
     */
    object VerticalArtworkAdapter : JsonAdapter<PinotBoxShotEntityTreatment.VerticalArtwork> {
        val RESPONSE_NAMES = listOf("__typename")
        const val SIZE = 8

        override fun fromJson(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment.VerticalArtwork = read(reader, customScalarAdapters)

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment.VerticalArtwork
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            value: PinotBoxShotEntityTreatment.VerticalArtwork
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The basic image fields are written as siblings of __typename in the same object, not
            // under a key of their own.
            BasicImageAdapters.BasicImageAdapter.write(writer, customScalarAdapters, value.basicImage)
        }

        fun read(
            reader: ResponseReader,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
        ): PinotBoxShotEntityTreatment.VerticalArtwork {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                    else -> break
                }
            }
            // Rewinding again lets BasicImageAdapter see every key of the object, including any
            // that came before __typename.
            reader.rewind()
            // The spread fragment's fields are read from the same object.
            val basicImage = BasicImageAdapters.BasicImageAdapter.read(reader, customScalarAdapters)
            // A missing __typename goes to missingField, while basicImage comes straight from the
            // fragment adapter's read.
            return PinotBoxShotEntityTreatment.VerticalArtwork(typename ?: missingField(reader, "__typename"), basicImage)
        }
    }
}
