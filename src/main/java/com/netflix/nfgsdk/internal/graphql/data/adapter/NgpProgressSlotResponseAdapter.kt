/*
 * Converts the response of NgpProgressSlotOperation between JSON and Kotlin objects. DataAdapter
 * reads the optional "ngpProgress_slot" field through ProgressAdapter, which requires __typename.
 * ProgressAdapter then fills Slot and ValidationError, each only when its own h_2.b check on that
 * typename passes. SlotAdapter reads a client id and a current snapshot. CurrentSnapshotAdapter
 * combines a __typename with fields that SnapshotFragmentAdapters.SnapshotAdapter reads from the
 * same object. Writing mirrors reading, and inline and fragment parts go into the enclosing object
 * without a name of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSlotOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentAdapters
import n2.b_2
import n2.c_2
import n2.h_2

object NgpProgressSlotResponseAdapter {
    object DataAdapter : Adapter<NgpProgressSlotOperation.Data> {
        val RESPONSE_NAMES = listOf("ngpProgress_slot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSlotOperation.Data {
            var metric: NgpProgressSlotOperation.NgpProgressSlot? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // ProgressAdapter is wrapped twice, first by b_2.c(…, true) and then by b_2.b.
                    // toJson uses the same pair, so both directions treat the value alike.
                    0 -> metric = b_2.b(b_2.c(ProgressAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the other objects in this file, Data has no c_2.a fallback, so a missing
            // "ngpProgress_slot" key leaves the field null.
            return NgpProgressSlotOperation.Data(
                ngpProgress_slot = metric
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSlotOperation.Data
        ) {
            writer.name("ngpProgress_slot")
            b_2.b(b_2.c(ProgressAdapter, true)).toJson(writer, customScalarAdapters, value.ngpProgress_slot)
        }
    }

    object ProgressAdapter : Adapter<NgpProgressSlotOperation.NgpProgressSlot> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpProgressSlotOperation.NgpProgressSlot {
            var typename: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws here, before any inline part is read, because both
            // checks below take the typename. The other adapters in this file fall back to c_2.a
            // instead.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each inline fragment is read only when __typename matches its type
            var slot: NgpProgressSlotOperation.Slot? = null
            // The two checks run independently, so the result can carry a slot, a validation
            // error, both or neither. Each branch calls reader.c() first, so its adapter starts
            // from the same object.
            if (h_2.b(
                    h_2.e("NGPProgress_Slot"),
                    customScalarAdapters.c,
                    typename,
                    customScalarAdapters.d,
                    null
                )
            ) {
                reader.c()
                slot = SlotAdapter.fromJson(reader, customScalarAdapters)
            }
            var validationError: NgpProgressSlotOperation.ValidationError? = null
            if (h_2.b(
                    h_2.e("NGPProgress_ValidationError"),
                    customScalarAdapters.c,
                    typename,
                    customScalarAdapters.d,
                    null
                )
            ) {
                // reader.c() runs again here so ValidationErrorAdapter does not start where
                // SlotAdapter stopped.
                reader.c()
                validationError = ValidationErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return NgpProgressSlotOperation.NgpProgressSlot(
                __typename = typename,
                slot = slot,
                validationError = validationError
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSlotOperation.NgpProgressSlot
        ) {
            // Only __typename and the non-null inline parts are written, each flat into the same
            // object. A value whose slot and validationError are both null writes just
            // "__typename".
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.slot != null) {
                SlotAdapter.toJson(writer, customScalarAdapters, value.slot)
            }
            if (value.validationError != null) {
                ValidationErrorAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.validationError
                )
            }
        }
    }

    object SlotAdapter : Adapter<NgpProgressSlotOperation.Slot> {
        val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSlotOperation.Slot {
            var slotClientId: String? = null
            var currentSnapshot: NgpProgressSlotOperation.CurrentSnapshot? = null

            // RESPONSE_NAMES order ties 0 to slotClientId and 1 to currentSnapshot. Both are
            // required: after the loop, a missing one falls back to c_2.a with its JSON name.
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> slotClientId = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> currentSnapshot =
                        b_2.c(CurrentSnapshotAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpProgressSlotOperation.Slot(
                slotClientId = slotClientId ?: c_2.a(reader, "slotClientId"),
                currentSnapshot = currentSnapshot ?: c_2.a(reader, "currentSnapshot")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSlotOperation.Slot
        ) {
            // Names are written in the same order as RESPONSE_NAMES. currentSnapshot uses the same
            // b_2.c(…, true) wrapping as fromJson.
            writer.name("slotClientId")
            b_2.a.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            b_2.c(CurrentSnapshotAdapter, true).toJson(
                writer,
                customScalarAdapters,
                value.currentSnapshot
            )
        }
    }

    object CurrentSnapshotAdapter : Adapter<NgpProgressSlotOperation.CurrentSnapshot> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpProgressSlotOperation.CurrentSnapshot {
            var typename: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment reads its fields from the same object
            reader.c()
            // The fragment is read before the __typename fallback is evaluated, so a missing
            // __typename is handled only after SnapshotAdapter has run.
            val metric = SnapshotFragmentAdapters.SnapshotAdapter.fromJson(reader, customScalarAdapters)

            return NgpProgressSlotOperation.CurrentSnapshot(
                __typename = typename ?: c_2.a(reader, "__typename"),
                snapshotFragment = metric
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSlotOperation.CurrentSnapshot
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            SnapshotFragmentAdapters.SnapshotAdapter.toJson(
                writer,
                customScalarAdapters,
                value.snapshotFragment
            )
        }
    }

    object ValidationErrorAdapter : Adapter<NgpProgressSlotOperation.ValidationError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpProgressSlotOperation.ValidationError {
            var description: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // description goes through b_2.i rather than the b_2.a used for the other
                    // strings here. It has no fallback, so a missing key leaves it null.
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpProgressSlotOperation.ValidationError(description = description)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSlotOperation.ValidationError
        ) {
            // The "description" name is always written, and the value, possibly null, is passed to
            // b_2.i as it is.
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
