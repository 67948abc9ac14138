package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.netflix.mediaclient.Log

/**
 * The local slot store of cloud save (slot_table): the copies of each profile's slots that the
 * operations keep, read and drop while their requests go to the server. Changing Slot's columns
 * needs a version bump and a Room migration.
 */
@Database(entities = [Slot::class], version = 1, exportSchema = false)
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): AuthFailureError

    suspend fun findSlot(profileGuid: String, slotId: String, state: Int): Slot? = slotDao().JSONException(profileGuid, slotId, state)

    /** Keeps only the slot's copy in this state. */
    suspend fun updateSlot(profileGuid: String, slotId: String, state: Int) = slotDao().AuthFailureError(profileGuid, slotId, state)

    /** Stores the copy, replacing the slot's copy in the same state. */
    suspend fun JSONException(slot: Slot) = slotDao().NetworkError(slot)

    /** Drops the slot's copy in this state. */
    suspend fun valueOf(profileGuid: String, slotId: String, state: Int) = slotDao().NetworkError(profileGuid, slotId, state)

    /** Drops the slot's copy that this request stored. */
    suspend fun valueOf(profileGuid: String, slotId: String, requestUuid: String) = slotDao().NetworkError(profileGuid, slotId, requestUuid)

    /** Drops every copy of the slot. */
    suspend fun values(profileGuid: String, slotId: String) = slotDao().valueOf(profileGuid, slotId)

    /** The id of the server snapshot that the slot's copy in this state is based on. */
    suspend fun AuthFailureError(profileGuid: String, slotId: String, state: Int): String? = slotDao().valueOf(profileGuid, slotId, state)

    suspend fun JSONException(profileGuid: String, slotId: String, requestUuid: String): Slot? = slotDao().AuthFailureError(profileGuid, slotId, requestUuid)

    /**
     * Run around each operation: reports what the profile's store holds. Changes not yet on the
     * server stay as LOCAL copies, which the next read of their slot uploads.
     */
    suspend fun AuthFailureError(profileGuid: String) {
        slotDao().valueOf(profileGuid)?.forEach {
            Log.d("nf_cloudsave", "slot %s: %s", it.slotId, JSONException.values(it.state))
        }
    }
}
