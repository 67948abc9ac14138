/*
 * Declares the Room queries over slot_table that store, look up and delete cloud-save slot rows.
 * Every query filters on profile_guid, and most also filter on slot_id, so a call for one profile
 * never reads or removes another profile's rows. The state column is matched as a plain Int, and
 * request_uuid ties a row to one request.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

// Room access to slot_table rows, always scoped to a single profile.
@Dao
interface AuthFailureError {

    /**
     * A row that clashes with an existing key or unique constraint overwrites the old row instead
     * of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun NetworkError(slot: Slot)

    @Query("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
    suspend fun valueOf(profileGuid: String, slotId: String, state: Int): String?

    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid AND state = :state ")
    suspend fun AuthFailureError(profileGuid: String, state: Int): List<String>?

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid LIMIT 1")
    suspend fun AuthFailureError(profileGuid: String, slotId: String, requestUuid: String): Slot?

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid AND slot_id = :slotId AND state = :state LIMIT 1")
    suspend fun JSONException(profileGuid: String, slotId: String, state: Int): Slot?

    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId")
    suspend fun valueOf(profileGuid: String, slotId: String)

    /**
     * Removes only the row tagged with this request and leaves the slot's other rows in place.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND request_uuid = :requestUuid")
    suspend fun NetworkError(profileGuid: String, slotId: String, requestUuid: String)

    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state = :state")
    suspend fun NetworkError(profileGuid: String, slotId: String, state: Int)

    /**
     * This is the inverse of the delete above, so every row for the slot is removed except those
     * in the given state.
     */
    @Query("DELETE FROM slot_table where profile_guid = :profileGuid AND slot_id = :slotId AND state != :state")
    suspend fun AuthFailureError(profileGuid: String, slotId: String, state: Int)

    @Query("SELECT * FROM slot_table WHERE profile_guid = :profileGuid ")
    suspend fun valueOf(profileGuid: String): List<Slot>?

    @Query("SELECT slot_id FROM slot_table WHERE profile_guid = :profileGuid")
    suspend fun AuthFailureError(profileGuid: String): List<String>?
}
