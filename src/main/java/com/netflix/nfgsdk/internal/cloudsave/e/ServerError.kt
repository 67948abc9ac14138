/*
 * Helpers for cloud-save syncing: they map failures and profile switches to CloudSaveStatus
 * values, convert between MutateSlotResponse, SlotInfo and stored Slot rows, and checksum and
 * encode slot data. Stored rows are tagged with a JSONException ordinal (REMOTE, LOCAL or
 * CONFLICT). fetchSlotPair reads those rows back into a NetworkError pair, which logSlotTuple and
 * toConflictResolution then use. Every member is a stateless companion function, and the suspend
 * functions use the CloudSaveDatabase their caller passes in.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.db.JSONException
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import net.sqlcipher.database.SQLiteFullException

class ServerError {

    companion object {

        private fun isDisabled(): Boolean = false

        fun randomId(): String = UUID.randomUUID().toString()

        /**
         * A full SQLCipher database maps to ERROR_IO, and every other throwable maps to
         * ERROR_NETWORK.
         */
        fun statusFor(exception: Throwable): CloudSaveStatus = when (exception) {
            is SQLiteFullException -> CloudSaveStatus.ERROR_IO
            else -> CloudSaveStatus.ERROR_NETWORK
        }

        /**
         * The row is tagged REMOTE and keeps the server's snapshot id, so it stands for the server
         * copy of the slot.
         */
        fun slotFromResponse(
            callerGuid: String,
            response: MutateSlotResponse,
        ): Slot = Slot(
            callerGuid,
            response.slotId,
            response.base64String,
            JSONException.REMOTE.ordinal,
            response.currentSnapshotId,
            null,
        )

        fun logException(
            tag: String,
            netflixSdk: NetflixSdk,
            exception: Throwable,
        ) {
            // The exception is written to the log and also reported to the SDK, wrapped in a
            // CloudSaveException that carries the tag.
            com.netflix.mediaclient.Log.warn(tag, exception.toString())
            netflixSdk.logHandledException(CloudSaveException(tag, exception))
        }

        /**
         * Returns the unsigned CRC32 of the text's bytes as a decimal string, for example "0" for
         * an empty string.
         */
        fun crc32(base64Input: String): String = CRC32()
            .also { it.update(base64Input.toByteArray()) }
            .value.toString()

        fun resolveStatus(
            status: CloudSaveStatus,
            data: String?,
            callerGuid: String,
            activeGuid: String?,
        ): CloudSaveStatus = when {
            // This check runs before the data check, so a switched profile wins even when data is
            // null; a null activeGuid also counts as a switch.
            callerGuid != activeGuid -> CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH

            data == null -> CloudSaveStatus.ERROR_UNKNOWN

            else -> status
        }

        /**
         * Null input gives null rather than an empty string.
         */
        fun toBase64(bs: ByteArray?): String? = bs?.let {
            Base64.getEncoder().encodeToString(it)
        }

        fun isNetworkError(response: CloudSaveStatus): Boolean =
            response == CloudSaveStatus.ERROR_NETWORK

        /**
         * The device counts as offline whenever NetworkUtils reports no connection.
         */
        fun isOffline(context: Context): Boolean =
            isDisabled() || !com.netflix.mediaclient.util.NetworkUtils.isConnected(context)

        suspend fun persist(slotId: String, store: CloudSaveDatabase) {
            store.AuthFailureError(slotId)
        }

        /**
         * ExtendedSlotInfo already holds base64 text, while other SlotInfo objects have their raw
         * bytes encoded here.
         */
        fun base64Of(slotInfo: SlotInfo): String? = when (slotInfo) {
            is ExtendedSlotInfo -> slotInfo.base64String
            else -> toBase64(slotInfo.dataBytes)
        }

        // Logs the status together with the first characters of the local and remote data.
        fun logSlotTuple(
            tag: String,
            status: CloudSaveStatus,
            slotTuple: NetworkError,
        ) {
            com.netflix.mediaclient.Log.d(
                tag, "slotTuple(local)  status: %s, data: %s",
                status.name,
                slotTuple.local?.let {
                    // Only up to the first 10 characters are logged: 25 characters of data log 10,
                    // and 4 characters log all 4.
                    val localData: String? = it.data
                    if (localData != null) {
                        localData.substring(0, minOf(slotTuple.local?.data?.length!!, 10))
                    } else {
                        null
                    }
                },
            )

            com.netflix.mediaclient.Log.d(
                tag, "slotTuple(remote) status: %s, data: %s",
                status.name,
                slotTuple.remote?.let {
                    val remoteData: String? = it.data
                    if (remoteData != null) {
                        remoteData.substring(0, minOf(slotTuple.remote?.data?.length!!, 10))
                    } else {
                        null
                    }
                },
            )
        }

        fun toConflictResolution(
            slotTuple: NetworkError,
        ): ConflictResolution = ConflictResolution().also {
            // Both sides of the pair must be non-null, or the !! throws before a resolution is
            // returned.
            it.local = ExtendedSlotInfo(slotTuple.local!!.data)
            it.remote = ExtendedSlotInfo(slotTuple.remote!!.data)
        }

        /**
         * The request's data is copied into a CONFLICT row with no snapshot id, so fetchSlotPair
         * finds it first as the local side.
         */
        fun conflictSlot(
            callerGuid: String,
            reqSlot: Slot,
        ): Slot = Slot(
            callerGuid,
            reqSlot.slotId,
            reqSlot.data,
            JSONException.CONFLICT.ordinal,
            null,
            null,
        )

        // The local side is the stored conflict copy, or the local slot if there is none.
        suspend fun fetchSlotPair(
            callerGuid: String,
            requestUuid: String,
            store: CloudSaveDatabase,
        ): NetworkError {
            val localSlot =
                store.findSlot(callerGuid, requestUuid, JSONException.CONFLICT.ordinal)
                    ?: store.findSlot(callerGuid, requestUuid, JSONException.LOCAL.ordinal)
            // Either side may be null when no row of that kind exists, and NetworkError carries
            // the null on.
            val remoteSlot = store.findSlot(callerGuid, requestUuid, JSONException.REMOTE.ordinal)

            return NetworkError(localSlot, remoteSlot)
        }

        fun buildResponse(
            slotId: String,
            requestUuid: String,
            status: CloudSaveStatus,
            errorMsg: String = "",
        ): MutateSlotResponse = MutateSlotResponse(status, slotId, null, null, errorMsg, requestUuid)
    }
}
