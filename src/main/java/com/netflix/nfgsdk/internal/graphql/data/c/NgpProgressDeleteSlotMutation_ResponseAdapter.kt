/*
 * Reads and writes the JSON response of the ngpProgress_deleteSlot mutation. DeleteSlotAdapter
 * takes the top-level field and passes its object, buffered, to ProgressResultAdapter. That
 * adapter reads __typename first, then rewinds and rereads the same object with
 * CurrentSnapshotAdapter, SlotIdsAdapter or ValidationErrorAdapter, depending on whether the type
 * is the conflict, success or validation type. A conflict carries a snapshot that
 * CompositeMetricsAdapter reads the same way, taking __typename before rewinding for the snapshot
 * fragment. Every rewind relies on the enclosing object having been wrapped with obj(true).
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentAdapters

object NgpProgressDeleteSlotMutation_ResponseAdapter {
  /**
   * Parses a snapshot object whose fields come partly from __typename and partly from the shared
   * snapshot fragment, both taken from one buffered object.
   */
  object CompositeMetricsAdapter : Adapter<NgpProgressDeleteSlotMutation.CompositeMetrics> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.CompositeMetrics {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val typename = __typename

      // the fragment reads the same object again from its start
      reader.rewind()
      val metric = SnapshotFragmentAdapters.SnapshotAdapter.fromJson(reader, customScalarAdapters)

      // The typename is checked only after the fragment read, so a missing __typename fails here
      // even when the fragment itself parsed; missingField supplies the error message.
      check(typename != null) {
        missingField(reader, "__typename")
      }

      return NgpProgressDeleteSlotMutation.CompositeMetrics(
        typename = typename,
        metric = metric
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same open object, with no extra
     * name, mirroring how fromJson flattened them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.CompositeMetrics) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      SnapshotFragmentAdapters.SnapshotAdapter.toJson(writer, customScalarAdapters, value.metric)
    }
  }

  /**
   * Entry adapter for the mutation's data; a null or absent ngpProgress_deleteSlot leaves slot
   * null rather than failing.
   */
  object DeleteSlotAdapter : Adapter<NgpProgressDeleteSlotMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.Data {
      var slot: NgpProgressDeleteSlotMutation.DeleteSlotResult? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so ProgressResultAdapter can rewind it, and
          // nullable() lets a JSON null through as null.
          0 -> slot = ProgressResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NgpProgressDeleteSlotMutation.Data(
        slot = slot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.Data) {
      writer.name("ngpProgress_deleteSlot")
      ProgressResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.slot)
    }
  }

  /**
   * Chooses which typed branches of the delete-slot result to fill, based on the object's
   * __typename.
   */
  object ProgressResultAdapter : Adapter<NgpProgressDeleteSlotMutation.DeleteSlotResult> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.DeleteSlotResult {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the check calls elsewhere, a missing __typename throws a plain
      // IllegalStateException with a fixed message, before any branch is tried.
      val typename = __typename ?: throw IllegalStateException("__typename was not found")
      var onSlotConflictError: NgpProgressDeleteSlotMutation.OnSlotConflictError? = null
      var onDeleteSlotSuccess: NgpProgressDeleteSlotMutation.OnDeleteSlotSuccess? = null
      var onValidationError: NgpProgressDeleteSlotMutation.OnValidationError? = null
      // each matching type reads the object again from its start
      if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSlotConflictError = CurrentSnapshotAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeleteSlotSuccess = SlotIdsAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onValidationError = ValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpProgressDeleteSlotMutation.DeleteSlotResult(
        typename = typename,
        onSlotConflictError = onSlotConflictError,
        onDeleteSlotSuccess = onDeleteSlotSuccess,
        onValidationError = onValidationError
      )
    }

    /**
     * Writes __typename and then the fields of each non-null branch straight into the same object,
     * so the output is flat, as in the response.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.DeleteSlotResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      if (value.onSlotConflictError != null) {
        CurrentSnapshotAdapter.toJson(writer, customScalarAdapters, value.onSlotConflictError)
      }
      if (value.onDeleteSlotSuccess != null) {
        SlotIdsAdapter.toJson(writer, customScalarAdapters, value.onDeleteSlotSuccess)
      }
      if (value.onValidationError != null) {
        ValidationErrorAdapter.toJson(writer, customScalarAdapters, value.onValidationError)
      }
    }
  }

  /**
   * Success branch: both ids are required strings.
   */
  object SlotIdsAdapter : Adapter<NgpProgressDeleteSlotMutation.OnDeleteSlotSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.OnDeleteSlotSuccess {
      var slotClientId: String? = null
      var lastSnapshotId: String? = null
      // The loop ends once selectName reports no further listed name, after which both fields are
      // checked.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // check throws IllegalStateException with the missingField message when slotClientId never
      // appeared; lastSnapshotId is checked the same way below.
      check(slotClientId != null) {
        missingField(reader, "slotClientId")
      }

      check(lastSnapshotId != null) {
        missingField(reader, "lastSnapshotId")
      }

      return NgpProgressDeleteSlotMutation.OnDeleteSlotSuccess(
        slotClientId = slotClientId,
        lastSnapshotId = lastSnapshotId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.OnDeleteSlotSuccess) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("lastSnapshotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
    }
  }

  /**
   * Conflict branch: carries the snapshot currently stored, which may be null.
   */
  object CurrentSnapshotAdapter : Adapter<NgpProgressDeleteSlotMutation.OnSlotConflictError> {
    val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.OnSlotConflictError {
      var currentSnapshot: NgpProgressDeleteSlotMutation.CompositeMetrics? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because CompositeMetricsAdapter rewinds to reread the snapshot for
          // its fragment.
          0 -> currentSnapshot =
              CompositeMetricsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NgpProgressDeleteSlotMutation.OnSlotConflictError(
        currentSnapshot = currentSnapshot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.OnSlotConflictError) {
      writer.name("currentSnapshot")
      CompositeMetricsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  /**
   * Validation branch: description is optional, so an absent or null value gives null rather than
   * an error.
   */
  object ValidationErrorAdapter : Adapter<NgpProgressDeleteSlotMutation.OnValidationError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.OnValidationError {
      var description: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return NgpProgressDeleteSlotMutation.OnValidationError(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.OnValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
