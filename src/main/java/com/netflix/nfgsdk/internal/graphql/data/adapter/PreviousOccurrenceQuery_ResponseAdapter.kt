/*
 * Reads and writes the JSON response of PreviousOccurrenceQuery. Data holds the optional previous
 * occurrence. That object's __typename selects the NGPLeaderboard inline fragment, which carries
 * name, totalPlayerEntries and an optional recurringState whose fields
 * RecurringStateFragmentAdapter parses. Each fromJson scans its FIELD_NAMES with selectName,
 * skipping unlisted keys, and then builds the model; fragment parsing rewinds to the start of the
 * current object, which relies on obj(true) buffering the nested objects. Each toJson writes the
 * same shape in a fixed field order and places fragment fields inside the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateFragmentAdapter

internal object PreviousOccurrenceQuery_ResponseAdapter {
    object Data : Adapter<PreviousOccurrenceQuery.Data> {
        /**
         * Each name's position is the number matched in fromJson's when, so this list and the
         * branches must change together.
         */
        val FIELD_NAMES =
            listOf(
                "ngpLeaderboard_previousOccurrence"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceQuery.Data {
            var ngpLeaderboard_previousOccurrence: PreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
            loop@ while (true) {
                // Each call yields the index of the next listed key; once no listed key remains,
                // the result is not one of the branch indexes and the loop stops.
                when (reader.selectName(FIELD_NAMES)) {
                    // obj(true) wraps the adapter so the inner adapters may rewind, and nullable()
                    // makes a JSON null give a null property.
                    0 -> ngpLeaderboard_previousOccurrence =
                        PreviousOccurrenceQuery_ResponseAdapter.NgpLeaderboard_previousOccurrence.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An absent key leaves the property null rather than failing.
            return PreviousOccurrenceQuery.Data(
                ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceQuery.Data
        ) {
            writer.name("ngpLeaderboard_previousOccurrence")
            PreviousOccurrenceQuery_ResponseAdapter.NgpLeaderboard_previousOccurrence.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
        }
    }

    object NgpLeaderboard_previousOccurrence : Adapter<PreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
        val FIELD_NAMES =
            listOf(
                "__typename"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            val __typename_ = __typename

            val onNGPLeaderboard: PreviousOccurrenceQuery.OnNGPLeaderboard?
            if (__typename_ == null) {
                // An absent __typename fails with IllegalStateException, unlike the required
                // fields below, which fail through missingField.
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
                    // Needed because the selectName loop has consumed the fields; for
                    // {"__typename":"NGPLeaderboard","name":"daily","totalPlayerEntries":12} the
                    // first pass keeps __typename and skips the rest, then the second pass reads
                    // "daily" and 12.
                    reader.rewind()
                    onNGPLeaderboard = PreviousOccurrenceQuery_ResponseAdapter.OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
                } else {
                    // For a __typename other than NGPLeaderboard, the result carries only
                    // __typename.
                    onNGPLeaderboard = null
                }
            }
            return PreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence(
                __typename = __typename_,
                onNGPLeaderboard = onNGPLeaderboard
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence
        ) {
            writer.name("__typename")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.__typename
            )
            // The fragment's fields are written into the same JSON object after __typename,
            // matching the single object that fromJson reads; a null fragment writes nothing more.
            value.onNGPLeaderboard?.let { PreviousOccurrenceQuery_ResponseAdapter.OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
        }
    }

    object RecurringState : Adapter<PreviousOccurrenceQuery.RecurringState> {
        val FIELD_NAMES =
            listOf(
                "__typename"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceQuery.RecurringState {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment is read again from the start of the same object.
            reader.rewind()
            // The rewind above is possible only because RecurringState is reached through
            // obj(true) in OnNGPLeaderboard, which buffers the object before this adapter sees it.
            val recurringStateFragment = RecurringStateFragmentAdapter.Root.fromJson(reader, customScalarAdapters)

            // __typename is required, and missingField throws when it is absent, even after the
            // fragment has been read.
            return PreviousOccurrenceQuery.RecurringState(
                __typename = __typename ?: missingField(reader, "__typename"),
                recurringStateFragment = recurringStateFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceQuery.RecurringState
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are appended to the same object, after __typename.
            RecurringStateFragmentAdapter.Root.toJson(writer, customScalarAdapters, value.recurringStateFragment)
        }
    }

    object OnNGPLeaderboard : Adapter<PreviousOccurrenceQuery.OnNGPLeaderboard> {
        val FIELD_NAMES =
            listOf(
                "name", "totalPlayerEntries", "recurringState"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PreviousOccurrenceQuery.OnNGPLeaderboard {
            var name: String? = null
            var totalPlayerEntries: Int? = null
            var recurringState: PreviousOccurrenceQuery.RecurringState? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // __typename is not listed, so after the rewind in
                    // NgpLeaderboard_previousOccurrence it is skipped here.
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableIntAdapter accepts JSON null, so totalPlayerEntries can be null as
                    // well as absent, for example when the response contains "totalPlayerEntries":
                    // null.
                    1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> recurringState =
                        PreviousOccurrenceQuery_ResponseAdapter.RecurringState.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only name is required; a response without it throws through missingField, while the
            // other two fields default to null.
            return PreviousOccurrenceQuery.OnNGPLeaderboard(
                name = name ?: missingField(reader, "name"),
                totalPlayerEntries = totalPlayerEntries,
                recurringState = recurringState
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PreviousOccurrenceQuery.OnNGPLeaderboard
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("totalPlayerEntries")
            // A null count is written as JSON null rather than left out, so every key appears in
            // the output.
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
            writer.name("recurringState")
            PreviousOccurrenceQuery_ResponseAdapter.RecurringState.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.recurringState)
        }
    }
}
