/*
 * Converts the PreviousOccurrenceQuery response between JSON and its data classes. DataAdapter
 * reads the top-level field through OccurrenceAdapter, which first finds __typename; when
 * TypeConditions accepts it for NGPLeaderboard, the adapter rewinds and reads the same object
 * again through OnNGPLeaderboardAdapter. That adapter reads the leaderboard name and passes
 * playerCentricEntries to PlayerCentricEntriesAdapter. PlayerCentricEntriesAdapter repeats the
 * typename-then-rewind pattern for NGPLeaderboard_EntriesConnection and hands the object to
 * EntriesConnectionFragmentAdapter. Writing follows the same chain, putting each conditional
 * part's fields into the same object right after __typename rather than under a separate key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntriesConnectionFragmentAdapter
import api.Adapters
import api.JsonAdapter
import api.ReaderErrors
import api.TypeConditions
import json.JsonReader
import json.JsonWriter

object PreviousOccurrenceAdapter {
    object DataAdapter : JsonAdapter<PreviousOccurrenceQuery.Data> {
        @JvmField
        val NAMES = listOf("ngpLeaderboard_previousOccurrence")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.Data {
            var previousOccurrence: PreviousOccurrenceQuery.PreviousOccurrence? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    // Both an absent key and a JSON null leave previousOccurrence null, and Data
                    // accepts that.
                    0 -> previousOccurrence = Adapters.nullable(Adapters.adapterOf(OccurrenceAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PreviousOccurrenceQuery.Data(
                previousOccurrence = previousOccurrence
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.Data) {
            writer.name("ngpLeaderboard_previousOccurrence")
            Adapters.nullable(Adapters.adapterOf(OccurrenceAdapter, true)).toJson(writer, customScalarAdapters, value.previousOccurrence)
        }
    }

    object OccurrenceAdapter : JsonAdapter<PreviousOccurrenceQuery.PreviousOccurrence> {
        @JvmField
        val NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.PreviousOccurrence {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.PreviousOccurrence) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.PreviousOccurrence {
            var __typename: String? = null
            var asNGPLeaderboard: PreviousOccurrenceQuery.OnNGPLeaderboard? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The type condition cannot be evaluated without a typename, so check throws
            // IllegalStateException with this message rather than returning an object of unknown
            // type.
            check(__typename != null) {
                "__typename was not found"
            }

            // Fields of the type condition are read again from the start of the object
            if (TypeConditions.matches(TypeConditions.typeOf("NGPLeaderboard"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.rewind()
                // When the condition is not met, asNGPLeaderboard stays null and none of the
                // object's other fields reach the result.
                asNGPLeaderboard = OnNGPLeaderboardAdapter.read(reader, customScalarAdapters)
            }

            return PreviousOccurrenceQuery.PreviousOccurrence(__typename, asNGPLeaderboard)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.PreviousOccurrence) {
            writer.name("__typename")
            Adapters.string.toJson(writer, customScalarAdapters, value.typename)

            // The conditional fields are written flat into the same object after __typename,
            // mirroring how read takes them from the same object after rewinding. When
            // onNGPLeaderboard is null, only the typename is written.
            if (value.onNGPLeaderboard != null) {
                OnNGPLeaderboardAdapter.write(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }
    }

    object OnNGPLeaderboardAdapter : JsonAdapter<PreviousOccurrenceQuery.OnNGPLeaderboard> {
        @JvmField
        val NAMES = listOf("name", "playerCentricEntries")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.OnNGPLeaderboard {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.OnNGPLeaderboard) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.OnNGPLeaderboard {
            var name: String? = null
            var entries: PreviousOccurrenceQuery.PlayerCentricEntries? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    0 -> name = Adapters.string.fromJson(reader, customScalarAdapters)
                    1 -> entries = Adapters.nullable(Adapters.adapterOf(PlayerCentricEntriesAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // OnNGPLeaderboard requires name, so an absent key goes to ReaderErrors.missingField,
            // while entries may stay null.
            return PreviousOccurrenceQuery.OnNGPLeaderboard(
                name = name ?: ReaderErrors.missingField(reader, "name"),
                entries = entries
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.OnNGPLeaderboard) {
            writer.name("name")
            Adapters.string.toJson(writer, customScalarAdapters, value.name)
            writer.name("playerCentricEntries")
            Adapters.nullable(Adapters.adapterOf(PlayerCentricEntriesAdapter, true)).toJson(writer, customScalarAdapters, value.entries)
        }
    }

    object PlayerCentricEntriesAdapter : JsonAdapter<PreviousOccurrenceQuery.PlayerCentricEntries> {
        @JvmField
        val NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.PlayerCentricEntries {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.PlayerCentricEntries) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * This uses the same two-pass scheme as OccurrenceAdapter.read. It reads the typename,
         * then, if that satisfies the NGPLeaderboard_EntriesConnection condition, rewinds and
         * reads the whole object as an EntriesConnectionFragment.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceQuery.PlayerCentricEntries {
            var __typename: String? = null
            var asEntriesConnection: EntriesConnectionFragment? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing typename fails here with IllegalStateException before any fragment field
            // is read.
            check(__typename != null) {
                "__typename was not found"
            }

            // Fields of the type condition are read again from the start of the object
            if (TypeConditions.matches(TypeConditions.typeOf("NGPLeaderboard_EntriesConnection"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.rewind()
                asEntriesConnection = EntriesConnectionFragmentAdapter.ConnectionAdapter.read(reader, customScalarAdapters)
            }

            // asEntriesConnection stays null when the typename does not satisfy the condition.
            return PreviousOccurrenceQuery.PlayerCentricEntries(__typename, asEntriesConnection)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceQuery.PlayerCentricEntries) {
            writer.name("__typename")
            Adapters.string.toJson(writer, customScalarAdapters, value.typename)

            // As with onNGPLeaderboard, the fragment's fields go into the same object after
            // __typename, and they are skipped entirely when the fragment is null.
            if (value.entriesConnection != null) {
                EntriesConnectionFragmentAdapter.ConnectionAdapter.write(writer, customScalarAdapters, value.entriesConnection)
            }
        }
    }
}
