/*
 * Result of one slot mutation: its status, slot, optional snapshot id, base64 payload, error
 * message and request UUID.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus

data class MutateSlotResponse(
    val responseStatus: CloudSaveStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorMessage: String?,
    val requestUuid: String,
)
