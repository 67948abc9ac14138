/*
 * Reads and writes the slots response through three nested adapters: SlotsAdapter handles the
 * ngpProgress_slots list and passes each element to SlotAdapter, which passes currentSnapshot to
 * IdAdapter. In every adapter, fromJson and toJson only forward to read and write. Each read loops
 * over selectName against RESPONSE_NAMES, stores the values it matches, then checks every field
 * for null before it builds the result. Each write emits the same keys in RESPONSE_NAMES order,
 * with the same wrappers the read uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.progress.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.progress.Slot
import com.netflix.nfgsdk.internal.graphql.data.progress.SlotsData
import adapters.Adapters
import adapters.JsonAdapter
import adapters.ReaderErrors
import json.JsonReader
import json.JsonWriter

/**
 * Adapters for the slots response: a list of slots, each with a client id and a current snapshot
 * holding an id.
 */
object NgpProgressSlotsQuery_ResponseAdapter {
    object SlotsAdapter : JsonAdapter<SlotsData> {
        /**
         * The position of a name here is its branch number in read, so 0 means ngpProgress_slots.
         * A new name needs a new branch, and any other selectName result ends the loop.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "ngpProgress_slots",
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotsData {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotsData) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotsData {
            var ngpProgressSlots: List<Slot>? = null

            while (true) {
                // Each match only reassigns the variable, so if a key appears twice the later
                // value wins.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list is not wrapped in Adapters.nullable, and its elements use obj
                    // without nullable.
                    0 -> ngpProgressSlots = Adapters.list(Adapters.obj(SlotAdapter, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent ngpProgress_slots key fails the read with IllegalStateException from
            // check.
            check(ngpProgressSlots != null) {
                // The lazy block runs only when the check fails, and its result becomes the
                // IllegalStateException message.
                ReaderErrors.missingField(reader, "ngpProgress_slots")
            }

            // An empty list passes the check, so ngpProgress_slots: [] gives a SlotsData with no
            // slots.
            return SlotsData(
                ngpProgressSlots = ngpProgressSlots,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotsData) {
            writer.name("ngpProgress_slots")
            // Keep this list and obj(SlotAdapter, false) wrapping in step with read, since both
            // directions have to agree on the element shape.
            Adapters.list(Adapters.obj(SlotAdapter, false)).toJson(writer, customScalarAdapters, value.ngpProgressSlots)
        }
    }

    object SlotAdapter : JsonAdapter<Slot> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "slotClientId",
                "currentSnapshot",
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            var slotClientId: String? = null
            var currentSnapshot: CurrentSnapshot? = null

            // The loop stops at the first selectName result that is neither 0 nor 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = Adapters.STRING.fromJson(reader, customScalarAdapters)
                    // currentSnapshot is not wrapped in Adapters.nullable, so this field is
                    // required.
                    1 -> currentSnapshot = Adapters.obj(IdAdapter, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required; either one absent fails with IllegalStateException.
            check(slotClientId != null) {
                ReaderErrors.missingField(reader, "slotClientId")
            }

            // The checks run in order, so when both fields are absent the error names only
            // slotClientId.
            check(currentSnapshot != null) {
                ReaderErrors.missingField(reader, "currentSnapshot")
            }

            return Slot(
                slotClientId = slotClientId,
                currentSnapshot = currentSnapshot,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            writer.name("slotClientId")
            Adapters.STRING.toJson(writer, customScalarAdapters, value.slotClientId)

            writer.name("currentSnapshot")
            // currentSnapshot is written after slotClientId, with the same obj(IdAdapter, false)
            // wrapping that read uses.
            Adapters.obj(IdAdapter, false).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    /**
     * Reads the currentSnapshot object, whose only field is id.
     */
    object IdAdapter : JsonAdapter<CurrentSnapshot> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = Adapters.STRING.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A snapshot without id fails the read with IllegalStateException.
            check(id != null) {
                ReaderErrors.missingField(reader, "id")
            }

            // After the check, id is smart-cast to non-null, so a CurrentSnapshot built here never
            // holds a null id.
            return CurrentSnapshot(
                id = id,
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot) {
            writer.name("id")
            // Only id is written, which matches the single name that read accepts.
            Adapters.STRING.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
