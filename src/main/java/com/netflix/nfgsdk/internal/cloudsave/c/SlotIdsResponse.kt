/*
 * Status of a slot id query together with the returned ids, which are empty on a network failure.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus

data class SlotIdsResponse(
    val responseStatus: CloudSaveStatus,
    val slotIds: List<String>,
)
