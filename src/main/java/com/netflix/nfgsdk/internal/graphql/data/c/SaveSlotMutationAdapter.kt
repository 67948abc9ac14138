/*
 * Converts the JSON response of the save-slot mutation into typed objects and writes those objects
 * back as JSON. SaveSlotDataAdapter reads the root field and passes the nested object to
 * SaveSlotAdapter. SaveSlotAdapter reads __typename, then rewinds and reads the same object again
 * with each branch adapter whose type condition matches. Snapshot objects follow the same pattern:
 * after reading __typename they rewind, and a fragment adapter reads the fragment fields. Every
 * rewind happens inside an object that obj(true) has buffered. Each toJson method mirrors its
 * fromJson method and writes flat fields into an object that the caller or the obj wrapper has
 * opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.SaveSlot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.SaveSlotData
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.Slot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.SlotSnapshot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.ValidationError
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotKey

object SaveSlotMutationAdapter {
  /**
   * A Slot needs both fields. After the read loop, a response missing either one throws
   * missingField instead of producing a partly filled Slot.
   */
  object SlotAdapter : Adapter<Slot> {
    /**
     * The index that selectName returns is a position in this list, and that position chooses the
     * when branch. Reordering the list without reordering the branches would assign values to the
     * wrong fields.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
      var slotClientId: String? = null
      var currentSnapshot: SlotSnapshot? = null
      // Fields are accepted in whatever order they arrive. The loop stops at the else branch, when
      // selectName no longer returns an index in the list.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and that buffer is what lets SlotSnapshotAdapter
          // call rewind on it.
          1 -> currentSnapshot = SlotSnapshotAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (slotClientId == null) {
        throw missingField(reader, "slotClientId")
      }
      if (currentSnapshot == null) {
        throw missingField(reader, "currentSnapshot")
      }
      return Slot(slotClientId, currentSnapshot)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Slot,
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      SlotSnapshotAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.currentSnapshot)
    }
  }

  /**
   * __typename is the only name listed here. The snapshot id comes from
   * SnapshotKey.SnapshotIdAdapter, which reads the same object again from its start.
   */
  object SlotSnapshotAdapter : Adapter<SlotSnapshot> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SlotSnapshot {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      // The fragment is parsed before the __typename check, so a missing __typename is reported
      // only after the fragment has been read.
      val slotSnapshotFragment = SnapshotKey.SnapshotIdAdapter.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }
      return SlotSnapshot(
        __typename = __typename,
        slotSnapshotFragment = slotSnapshotFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SlotSnapshot,
    ) {
      // The fragment fields are written beside __typename in the same object, not under a nested
      // name, which matches how fromJson reads them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotKey.SnapshotIdAdapter.toJson(writer, customScalarAdapters,
          value.slotSnapshotFragment)
    }
  }

  /**
   * Follows the same rewind pattern as SlotSnapshotAdapter, but reads the full snapshot fragment
   * through SnapshotFragmentAdapters.SnapshotAdapter.
   */
  object SnapshotAdapter : Adapter<Snapshot> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      val snapshotFragment = SnapshotFragmentAdapters.SnapshotAdapter.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }
      return Snapshot(
        __typename = __typename,
        snapshotFragment = snapshotFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotFragmentAdapters.SnapshotAdapter.toJson(writer, customScalarAdapters,
          value.snapshotFragment)
    }
  }

  object SaveSlotSuccessAdapter : Adapter<SaveSlotSuccess> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotSuccess {
      var slot: Slot? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() does not buffer here, because SlotAdapter reads its fields in one pass and never
          // rewinds.
          0 -> slot = SlotAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A success result with no slot is rejected. SaveSlotSuccess cannot hold a null slot.
      if (slot == null) {
        throw missingField(reader, "slot")
      }
      return SaveSlotSuccess(slot)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotSuccess,
    ) {
      writer.name("slot")
      SlotAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
    }
  }

  /**
   * This adapter has no missingField check, so an absent description and a JSON null description
   * both give a ValidationError whose description is null.
   */
  object ValidationErrorAdapter : Adapter<ValidationError> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ValidationError {
      var description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ValidationError(description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidationError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object SlotConflictErrorAdapter : Adapter<SlotConflictError> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SlotConflictError {
      var currentSnapshot: Snapshot? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null currentSnapshot. obj(true) is still required
          // because SnapshotAdapter rewinds inside the object.
          0 -> currentSnapshot = SnapshotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SlotConflictError(currentSnapshot)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SlotConflictError,
    ) {
      writer.name("currentSnapshot")
      SnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.currentSnapshot)
    }
  }

  /**
   * Reads the union-like result. Every type condition that matches __typename fills its own
   * as-field, and every other as-field stays null.
   */
  object SaveSlotAdapter : Adapter<SaveSlot> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlot {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename raises IllegalStateException here, not the missingField error that
      // the other adapters raise.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching type condition reads the object again from its start
      var asSlotConflictError: SlotConflictError? = null
      // Example: with __typename "NGPProgress_SaveSlotSuccess", this check and the ValidationError
      // check fail, and only asSaveSlotSuccess gets a value. With a __typename that matches no
      // condition, the method still returns a SaveSlot whose three as-fields are all null.
      if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The read loop above has already moved past the fields of this object. Rewinding to the
        // start of the buffered object lets the branch adapter see every field again.
        reader.rewind()
        asSlotConflictError = SlotConflictErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var asSaveSlotSuccess: SaveSlotSuccess? = null
      if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asSaveSlotSuccess = SaveSlotSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var asValidationError: ValidationError? = null
      if (possibleTypes("NGPProgress_ValidationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asValidationError = ValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return SaveSlot(
        __typename = __typename,
        asSlotConflictError = asSlotConflictError,
        asSaveSlotSuccess = asSaveSlotSuccess,
        asValidationError = asValidationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlot,
    ) {
      // __typename is written first. Each non-null branch then writes its fields flat into the
      // same object, so fromJson can read them back after it rewinds.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.asSlotConflictError?.let { SlotConflictErrorAdapter.toJson(writer, customScalarAdapters,
          it) }
      value.asSaveSlotSuccess?.let { SaveSlotSuccessAdapter.toJson(writer, customScalarAdapters, it)
          }
      value.asValidationError?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it)
          }
    }
  }

  object SaveSlotDataAdapter : Adapter<SaveSlotData> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotData {
      // The root field is nullable. Both an absent field and a JSON null give SaveSlotData(null),
      // and no error is thrown.
      var saveSlot: SaveSlot? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the result object so that SaveSlotAdapter can rewind once for each
          // matching type condition.
          0 -> saveSlot = SaveSlotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SaveSlotData(saveSlot)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotData,
    ) {
      writer.name("ngpProgress_saveSlot")
      SaveSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.saveSlot)
    }
  }
}
