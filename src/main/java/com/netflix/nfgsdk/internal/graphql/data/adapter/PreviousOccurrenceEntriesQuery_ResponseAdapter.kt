/*
 * Reads and writes the JSON response of PreviousOccurrenceEntriesQuery as nested objects. Data
 * holds the optional previous occurrence. That object's __typename decides whether the
 * NGPLeaderboard inline fragment is parsed, and the fragment holds an optional moreEntries object
 * whose fields MoreEntriesFragmentAdapter handles. Each fromJson scans its FIELD_NAMES and then
 * builds the model; a fragment is parsed by rewinding the reader to the start of the current
 * object, which works because the nested objects are wrapped with obj(true) and so buffered. Each
 * toJson writes fields in a fixed order and puts fragment fields inside the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrenceEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.MoreEntriesFragmentAdapter

internal object PreviousOccurrenceEntriesQuery_ResponseAdapter {
    object Data : Adapter<PreviousOccurrenceEntriesQuery.Data> {
        /**
         * selectName matches keys against this list, and each name's position is the branch number
         * in fromJson's when, so the list and the branches must change together.
         */
        val FIELD_NAMES =
            listOf(
                "ngpLeaderboard_previousOccurrence"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceEntriesQuery.Data {
            var ngpLeaderboard_previousOccurrence: PreviousOccurrenceEntriesQuery.NgpLeaderboard_previousOccurrence? = null
            loop@ while (true) {
                // selectName returns the index of the next listed key and skips unlisted ones; any
                // other result, such as -1 once the object has no fields left, ends the loop.
                when (reader.selectName(FIELD_NAMES)) {
                    // obj(true) buffers the nested object so its adapters can rewind, and
                    // nullable() turns a JSON null into a null property instead of an error.
                    0 -> ngpLeaderboard_previousOccurrence =
                        PreviousOccurrenceEntriesQuery_ResponseAdapter.NgpLeaderboard_previousOccurrence.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If the key never appears, the property stays null, so a response without it still
            // parses.
            return PreviousOccurrenceEntriesQuery.Data(
                ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceEntriesQuery.Data
        ) {
            writer.name("ngpLeaderboard_previousOccurrence")
            PreviousOccurrenceEntriesQuery_ResponseAdapter.NgpLeaderboard_previousOccurrence.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
        }
    }

    object NgpLeaderboard_previousOccurrence : Adapter<PreviousOccurrenceEntriesQuery.NgpLeaderboard_previousOccurrence> {
        val FIELD_NAMES =
            listOf(
                "__typename"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceEntriesQuery.NgpLeaderboard_previousOccurrence {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            val __typename_ = __typename

            val onNGPLeaderboard: PreviousOccurrenceEntriesQuery.OnNGPLeaderboard?
            if (__typename_ == null) {
                // A missing __typename fails here with IllegalStateException, unlike the other
                // required fields in this file, which fail through missingField.
                throw IllegalStateException("__typename was not found")
            } else {
                // The inline fragment is read again from the start of the same object.
                if (possibleTypes("NGPLeaderboard").evaluate(
                        customScalarAdapters.falseVariables,
                        __typename_,
                        customScalarAdapters.deferredFragmentIdentifiers,
                        null
                    )
                ) {
                    // The loop above has already consumed the object's fields, so without
                    // rewinding OnNGPLeaderboard would find no name and fail; for
                    // {"__typename":"NGPLeaderboard","name":"weekly"} the first pass keeps only
                    // __typename and the second pass reads "weekly".
                    reader.rewind()
                    onNGPLeaderboard = PreviousOccurrenceEntriesQuery_ResponseAdapter.OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
                } else {
                    // Any other __typename, for example "Other", leaves the fragment null and
                    // reads nothing more.
                    onNGPLeaderboard = null
                }
            }
            return PreviousOccurrenceEntriesQuery.NgpLeaderboard_previousOccurrence(
                __typename = __typename_,
                onNGPLeaderboard = onNGPLeaderboard
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceEntriesQuery.NgpLeaderboard_previousOccurrence
        ) {
            writer.name("__typename")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.__typename
            )
            // The fragment's fields go into the same JSON object right after __typename, matching
            // the single object that fromJson reads; a null fragment adds nothing.
            value.onNGPLeaderboard?.let { PreviousOccurrenceEntriesQuery_ResponseAdapter.OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
        }
    }

    object OnNGPLeaderboard : Adapter<PreviousOccurrenceEntriesQuery.OnNGPLeaderboard> {
        val FIELD_NAMES =
            listOf(
                "name", "moreEntries"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceEntriesQuery.OnNGPLeaderboard {
            var name: String? = null
            var moreEntries: PreviousOccurrenceEntriesQuery.MoreEntries? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // __typename is not in this list, so after the rewind above it is skipped like
                    // any other unlisted key.
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> moreEntries =
                        PreviousOccurrenceEntriesQuery_ResponseAdapter.MoreEntries.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only name is required, and a missing name throws through missingField; a missing or
            // null moreEntries stays null.
            return PreviousOccurrenceEntriesQuery.OnNGPLeaderboard(
                name = name ?: missingField(reader, "name"),
                moreEntries = moreEntries
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceEntriesQuery.OnNGPLeaderboard
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            PreviousOccurrenceEntriesQuery_ResponseAdapter.MoreEntries.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }

    object MoreEntries : Adapter<PreviousOccurrenceEntriesQuery.MoreEntries> {
        val FIELD_NAMES =
            listOf(
                "__typename"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceEntriesQuery.MoreEntries {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment is read again from the start of the same object.
            reader.rewind()
            // The rewind above works only because MoreEntries is reached through obj(true) in
            // OnNGPLeaderboard, which buffers the object; the fragment adapter then takes its own
            // fields from it.
            val moreEntriesFragment = MoreEntriesFragmentAdapter.Root.fromJson(reader, customScalarAdapters)

            // __typename is required, and missingField throws when it is absent, even though the
            // fragment has already been parsed.
            return PreviousOccurrenceEntriesQuery.MoreEntries(
                __typename = __typename ?: missingField(reader, "__typename"),
                moreEntriesFragment = moreEntriesFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceEntriesQuery.MoreEntries
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same object, mirroring the single
            // object that fromJson reads.
            MoreEntriesFragmentAdapter.Root.toJson(writer, customScalarAdapters, value.moreEntriesFragment)
        }
    }
}
