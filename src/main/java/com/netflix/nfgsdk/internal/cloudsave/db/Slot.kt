package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One copy of a cloud-save slot of a profile: the server's (REMOTE), a change not yet on the server
 * (LOCAL, with the request that carries it), or the local side of a conflict (CONFLICT); see
 * [JSONException]. data is the slot's content in base64 (null: deleted), cloudSaveGuid the id of
 * the server snapshot that the copy is based on.
 */
@Entity(tableName = "slot_table", primaryKeys = ["profile_guid", "slot_id", "state"])
class Slot(
    @ColumnInfo(name = "profile_guid") val profileGuid: String,
    @ColumnInfo(name = "slot_id") val slotId: String,
    @ColumnInfo(name = "data") val data: String?,
    @ColumnInfo(name = "state") val state: Int,
    @ColumnInfo(name = "last_snapshot_id") val cloudSaveGuid: String?,
    @ColumnInfo(name = "request_uuid") val requestUuid: String?,
)
