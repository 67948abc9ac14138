/*
 * Converts the previous-occurrence leaderboard operation's JSON to its Kotlin data classes and
 * back, with one Apollo Adapter object per nested type. Data reads its one field through
 * NgpLeaderboardPreviousOccurrence. That adapter records __typename and passes the same object to
 * OnNGPLeaderboard only when the type check succeeds. OnNGPLeaderboard reads name and moreEntries,
 * and MoreEntries hands the entry fields to the shared LeaderboardEntries fragment adapter. Every
 * toJson writes the same fields in the same order its fromJson reads them, so the two directions
 * have to be edited together.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

public object NgpLeaderboardPreviousOccurrenceOperationAdapter {
    public  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.Data> {
        /**
         * The loop stores the field only when the call returns 0 and ends on any other result.
         */
        public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.Data {
            var ngpLeaderboard_previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence? = null

            while (true) {
                when(reader.W(RESPONSE_NAMES)) {
                    // This wrapper chain around NgpLeaderboardPreviousOccurrence is repeated in
                    // toJson. Changing one copy and not the other makes reads and writes disagree.
                    0 -> ngpLeaderboard_previousOccurrence = b_2.b(b_2.c(NgpLeaderboardPreviousOccurrence, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no null check here. If the 0 branch never ran, Data is built holding null.
            return com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.Data(ngpLeaderboard_previousOccurrence)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.Data) {
            writer.name("ngpLeaderboard_previousOccurrence")
            // The field name is written even when the value is null, and that null goes to the
            // wrapped adapter.
            b_2.b(b_2.c(NgpLeaderboardPreviousOccurrence, true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
        }
    }

    public  object MoreEntries : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.MoreEntries> {
        /**
         * Only __typename is matched here. The remaining fields of the object are left for the
         * LeaderboardEntries fragment adapter.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.MoreEntries {
            var typename: String? = null

            while (true) {
                when(reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Restart the object so the fragment adapter reads its fields too
            reader.c()
            val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapter.LeaderboardEntries.fromJson(reader, customScalarAdapters)
            // If __typename was not read in the loop, the value comes from c_2.a(reader,
            // "__typename") instead.
            return com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.MoreEntries(typename ?: c_2.a(reader, "__typename"), fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.MoreEntries) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields are written right after __typename with no field name of their
            // own. This keeps them inside the same JSON object, which is where fromJson reads them
            // back from.
            com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapter.LeaderboardEntries.toJson(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }

    public  object NgpLeaderboardPreviousOccurrence : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence {
            var __typename: String? = null
            var onNGPLeaderboard: com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.OnNGPLeaderboard? = null

            while (true) {
                when(reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike MoreEntries, this adapter has no fallback for __typename. It fails with
            // IllegalStateException before any fragment is considered.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // The inline fragment is only read for NGPLeaderboard objects
            if (h_2.b(h_2.e("NGPLeaderboard"), customScalarAdapters.c, __typename!!, customScalarAdapters.d, null)) {
                reader.c()
                // onNGPLeaderboard is set only here. For any other type it stays null, and toJson
                // then writes __typename alone.
                onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
            }

            return com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence(__typename!!, onNGPLeaderboard)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.NgpLeaderboardPreviousOccurrence) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // This null check mirrors fromJson. An object whose type check failed is written back
            // with only its __typename.
            if (value.onNGPLeaderboard != null) {
                OnNGPLeaderboard.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }
    }

    public  object OnNGPLeaderboard : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.OnNGPLeaderboard> {
        /**
         * Index 0 fills name and index 1 fills moreEntries. Any other result ends the loop.
         */
        public val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.OnNGPLeaderboard {
            var name: String? = null
            var moreEntries: com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.MoreEntries? = null

            while (true) {
                when(reader.W(RESPONSE_NAMES)) {
                    0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> moreEntries = b_2.b(b_2.c(MoreEntries, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // name falls back to c_2.a when it was not read. moreEntries may stay null and is
            // passed through as is.
            return com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.OnNGPLeaderboard(name ?: c_2.a(reader, "name"), moreEntries)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrenceOperation.OnNGPLeaderboard) {
            writer.name("name")
            b_2.a.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            // moreEntries is written even when null, using the same wrapped MoreEntries adapter
            // that fromJson uses.
            b_2.b(b_2.c(MoreEntries, true)).toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }
}
