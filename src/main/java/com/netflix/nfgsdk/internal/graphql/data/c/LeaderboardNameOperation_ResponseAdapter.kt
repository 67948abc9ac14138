/*
 * Turns the JSON response of a leaderboard query into LeaderboardData and back, with one adapter
 * object per level of the result tree. DataAdapter reads ngpLeaderboard through
 * NgpLeaderboardAdapter. That adapter reads __typename and, if the type condition holds, rewinds
 * and hands the same object to OnNGPLeaderboardAdapter for name, totalPlayerEntries and
 * recurringState. RecurringStateAdapter likewise reads __typename, rewinds and passes the object
 * to the shared RecurringStateEntriesAdapter fragment. Each reader maps selectName's result to a
 * position in its RESPONSE_NAMES list, so list order and the when branches must stay in step.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntriesAdapters
import com.netflix.nfgsdk.internal.graphql.data.leaderboard.LeaderboardData
import com.netflix.nfgsdk.internal.graphql.data.leaderboard.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.leaderboard.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.leaderboard.RecurringState
import adapters.Adapters
import adapters.JsonAdapter
import adapters.ReaderErrors
import adapters.TypeConditions
import json.JsonReader
import json.JsonWriter

object LeaderboardNameOperation_ResponseAdapter {
    object DataAdapter : JsonAdapter<LeaderboardData> {
        /**
         * The position of each name is its branch number in read, so "ngpLeaderboard" is branch 0.
         */
        val RESPONSE_NAMES: List<String> =
                listOf(
                        "ngpLeaderboard",
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                LeaderboardData {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: LeaderboardData
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Collects fields until selectName returns anything other than 0, then builds the result.
         * If the field never appears, ngpLeaderboard stays null rather than failing.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData {
            var ngpLeaderboard: NgpLeaderboard? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // The true flag is passed for objects whose adapters call reader.rewind()
                        // (NgpLeaderboardAdapter, RecurringStateAdapter);
                        // NgpProgressSlotsQuery_ResponseAdapter passes false for objects read once.
                        ngpLeaderboard = Adapters.nullable(Adapters.obj(
                                LeaderboardNameOperation_ResponseAdapter.NgpLeaderboardAdapter, true))
                                .fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return LeaderboardData(
                    ngpLeaderboard = ngpLeaderboard
            )
        }

        /**
         * The ngpLeaderboard name is always written. The value may be null, so it goes through the
         * nullable wrapper rather than straight to the object adapter.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData) {
            writer.name("ngpLeaderboard")
            Adapters.nullable(Adapters.obj(
                    LeaderboardNameOperation_ResponseAdapter.NgpLeaderboardAdapter, true)).toJson(writer,
                    customScalarAdapters, value.ngpLeaderboard)
        }
    }

    object NgpLeaderboardAdapter : JsonAdapter<NgpLeaderboard> {
        /**
         * Only __typename is selected here. The fragment's fields are matched by
         * OnNGPLeaderboardAdapter's own list after the rewind in read.
         */
        val RESPONSE_NAMES: List<String> =
                listOf(
                        "__typename",
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                NgpLeaderboard {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: NgpLeaderboard
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads only __typename in a first pass; the fragment's own fields are picked up in a
         * second pass over the same object after the rewind.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
            var __typename: String? = null

            var onNGPLeaderboard: OnNGPLeaderboard? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.STRING.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without __typename fails here with IllegalStateException, before any
            // fragment is read, because the type condition below cannot be judged without it.
            check(__typename != null) { "__typename was not found" }

            // Decides whether the inline fragment on NGPLeaderboard applies; a __typename outside
            // the possible types built here leaves onNGPLeaderboard null in the result.
            val condition_onNGPLeaderboard =
                    TypeConditions.matches(TypeConditions.possibleTypes("NGPLeaderboard"),
                            customScalarAdapters.falseVariables, __typename,
                            customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_onNGPLeaderboard) {
                // Read the inline fragment's fields from the start of the same object.
                reader.rewind()
                // Calls read rather than fromJson, so parsing starts from the rewound position
                // inside the current object instead of expecting a new one.
                onNGPLeaderboard = LeaderboardNameOperation_ResponseAdapter.OnNGPLeaderboardAdapter.read(reader,
                        customScalarAdapters)
            }

            return NgpLeaderboard(
                __typename = __typename,
                onNGPLeaderboard =  onNGPLeaderboard,
            )
        }

        /**
         * Writes __typename first, then, when the fragment is present, its fields straight into
         * the same object with no name of their own, mirroring how read takes both from one
         * object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
            writer.name("__typename")
            Adapters.STRING.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onNGPLeaderboard != null) {
                LeaderboardNameOperation_ResponseAdapter.OnNGPLeaderboardAdapter.write(writer, customScalarAdapters,
                        value.onNGPLeaderboard)
            }
        }
    }

    object OnNGPLeaderboardAdapter : JsonAdapter<OnNGPLeaderboard> {
        /**
         * Positions 0, 1 and 2 here are the branch numbers in read; reordering this list without
         * the branches would store values in the wrong variables.
         */
        val RESPONSE_NAMES: List<String> =
                listOf(
                        "name",
                        "totalPlayerEntries",
                        "recurringState",
                )

        /**
         * NgpLeaderboardAdapter bypasses this method and calls read directly after rewinding the
         * reader.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                OnNGPLeaderboard {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: OnNGPLeaderboard
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Unlike the other readers, this one returns from inside the loop: the first selectName
         * result outside 0..2 ends reading and builds the result there.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLeaderboard {
            var name: String? = null
            var totalPlayerEntries: Int? = null
            var recurringState: RecurringState? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = Adapters.STRING.fromJson(reader, customScalarAdapters)
                    1 -> totalPlayerEntries = Adapters.NULLABLE_INT.fromJson(reader,
                            customScalarAdapters)
                    2 -> recurringState = Adapters.nullable(Adapters.obj(
                            LeaderboardNameOperation_ResponseAdapter.RecurringStateAdapter, true))
                                    .fromJson(reader, customScalarAdapters)
                    else -> {
                        // name is the only required field here; totalPlayerEntries and
                        // recurringState may be absent or null and then stay null in the result.
                        if (name == null) {
                            throw ReaderErrors.missingField(reader, "name")
                        }
                        return OnNGPLeaderboard(
                    name = name,
                    totalPlayerEntries = totalPlayerEntries,
                    recurringState = recurringState,
                )
                    }
                }
            }
        }

        /**
         * Writes all three names in the same order as RESPONSE_NAMES, writing each name even when
         * its value is null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPLeaderboard) {
            writer.name("name")
            Adapters.STRING.toJson(writer, customScalarAdapters, value.name)

            writer.name("totalPlayerEntries")
            Adapters.NULLABLE_INT.toJson(writer, customScalarAdapters, value.totalPlayerEntries)

            writer.name("recurringState")
            Adapters.nullable(Adapters.obj(
                    LeaderboardNameOperation_ResponseAdapter.RecurringStateAdapter, true)).toJson(writer,
                    customScalarAdapters, value.recurringState)
        }
    }

    object RecurringStateAdapter : JsonAdapter<RecurringState> {
        val RESPONSE_NAMES: List<String> =
                listOf(
                        "__typename",
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RecurringState {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: RecurringState
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads __typename first, then rewinds so the fragment adapter sees the whole object from
         * its first field.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringState {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.STRING.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start.
            reader.rewind()
            val recurringStateFragment = RecurringStateEntriesAdapters.RecurringStateEntriesAdapter.fromJson(
                    reader, customScalarAdapters)

            if (__typename == null) {
                ReaderErrors.missingField(reader, "__typename")
            }
            return RecurringState(
                    __typename = __typename,
                    recurringStateFragment = recurringStateFragment,
            )
        }

        /**
         * __typename is written before the fragment's fields, which go into the same object
         * without a wrapping name, matching the single object that read consumes.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: RecurringState) {
            writer.name("__typename")
            Adapters.STRING.toJson(writer, customScalarAdapters, value.__typename)


            RecurringStateEntriesAdapters.RecurringStateEntriesAdapter.toJson(writer, customScalarAdapters,
                    value.recurringStateFragment)

        }
    }
}
