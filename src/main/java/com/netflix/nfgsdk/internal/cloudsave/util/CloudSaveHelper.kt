/*
 * Provides stateless helpers for the cloud-save code, grouped in one companion object. It sorts
 * thrown errors into failure categories and builds result records. It converts between result
 * records, database slots and conflict pairs. It reads slot versions and slots from a SlotDao,
 * using a fixed order of preference across slot states. It also handles Base64, CRC32 checksums,
 * UUIDs and timestamp clean-up.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Timestamps
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.util.DateTimeUtils
import com.netflix.nfgsdk.internal.cloudsave.FailureCategory
import com.netflix.nfgsdk.internal.cloudsave.db.ConflictSlots
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.model.CloudSaveResult

import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.o_2
import kotlinx.coroutines.withContext

class CloudSaveHelper {

    companion object {

        suspend fun runOnIo(block: suspend () -> Unit) {
            // The block runs inside two nested context switches, applied outer first; it returns
            // only after the block finishes.
            withContext(o_2.c) {
                withContext(Dispatchers.b()) {
                    block()
                }
            }
        }

        /**
         * Maps a failure to its category.
         *
         * @param error thrown cause
         * @return failure category
         */
        fun metricFor(error: Throwable): FailureCategory = when (error) {
            is SQLiteFullException, is SQLiteException, is DatabaseException -> FailureCategory.DISK_ACCESS
            is ApolloNetworkException, is ApolloException -> FailureCategory.NETWORK
            else -> FailureCategory.INTERNAL
        }

        /**
         * Builds a result record carrying the given failure category.
         */
        fun newPutMetric(
            playerId: String,
            timestamp: String,
            stage: FailureCategory,
            errorCode: String?,
            correlationId: String?,
            fileHash: String?
        ) = CloudSaveResult(stage, playerId, null, null, correlationId, timestamp, errorCode, fileHash)

        /**
         * Null input gives an empty string rather than null, so callers always get a String.
         */
        fun encodeBase64(bytes: ByteArray?): String = bytes?.let { Base64.getEncoder().encodeToString(it) }.orEmpty()

        /**
         * Null passes through as null; text that is not valid Base64 makes the java.util decoder
         * throw IllegalArgumentException.
         */
        fun decodeBase64(value: String?): ByteArray? = value?.let { Base64.getDecoder().decode(it) }

        /**
         * Whether a failure of this category may be retried.
         *
         * @param metric failure category
         * @return true for network and internal failures
         */
        fun isRetryable(metric: FailureCategory) = metric == FailureCategory.NETWORK || metric == FailureCategory.INTERNAL

        /**
         * A missing error is reported as code "0", the counterpart of errorText's "OK".
         */
        fun errorCodeText(error: Error?) = error?.code?.toString() ?: "0"

        fun errorText(error: Error?) = error?.let { ErrorCodes.getErrorString(it.code) } ?: "OK"

        /**
         * The string is hashed as UTF-8 bytes, and the unsigned 32-bit checksum is returned as
         * decimal text. For example, "123456789" gives "3421780262".
         */
        fun crc32(content: String) = CRC32().run {
            val bytes = content.toByteArray()
            update(bytes)
            value
        }.toString()

        fun newUuid(): String = UUID.randomUUID().toString()

        // Prefers the conflict slot, then a non-blank pending upload, then the remote copy.
        suspend fun resolveMetric(requestId: String, fileHash: String, fetchMetrics: SlotDao): String? {
            // If a conflict slot exists, its version is returned even when that version is null,
            // and the later lookups are skipped.
            val conflict = fetchMetrics.findSlot(requestId, fileHash, SlotState.CONFLICT.ordinal)
            if (conflict != null) {
                return conflict.version
            }
            val pending = fetchMetrics.findVersion(requestId, fileHash, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
            // A null or blank pending version falls through to the remote lookup, which may itself
            // return null.
            if (!pending.isNullOrBlank()) {
                return pending
            }
            return fetchMetrics.findVersion(requestId, fileHash, SlotState.REMOTE.ordinal)
        }

        /**
         * Turns a fetched record into a REMOTE-state slot owned by playerId. A missing updatedAt
         * is replaced with the current time.
         */
        fun toSlot(playerId: String, record: CloudSaveResult) =
            Slot(
                playerId,
                record.slotName,
                record.data,
                SlotState.REMOTE.ordinal,
                record.version,
                null,
                record.updatedAt ?: Timestamps.now(),
            )

        fun adjustMetric(
            parentMetric: FailureCategory,
            expectedUserId: String?,
            requestedUserId: String,
            requestedName: String?
        ) = when {
            // A player mismatch wins over a missing name. For example, expected "a", requested "b"
            // and name null gives INTERRUPTED_BY_PLAYER_SWITCH. A null expected id also counts as
            // a mismatch.
            expectedUserId != requestedUserId -> FailureCategory.INTERRUPTED_BY_PLAYER_SWITCH
            requestedName == null -> FailureCategory.BLOB_NAME_INVALID
            else -> parentMetric
        }

        /**
         * Keeps the remote slot's name, data and version but re-owns it to playerId and marks it
         * CONFLICT, so resolveMetric and fetchMetrics find it first.
         */
        fun conflictSlot(playerId: String, remoteSlot: Slot) =
            Slot(
                playerId,
                remoteSlot.slotName,
                remoteSlot.data,
                SlotState.CONFLICT.ordinal,
                remoteSlot.version,
                null,
                remoteSlot.updatedAt ?: Timestamps.now(),
            )

        /**
         * Only updatedAt changes; every other field of the slot is copied as it is.
         */
        private fun copySlot(slot: Slot) = slot.copy(updatedAt = normalizeTimestamp(slot.updatedAt))

        suspend fun saveIfNotNull(playerId: String?, fetchMetrics: SlotDao) {
            // Slots of the given player are cleared only when an id is present. clearOthers then
            // runs in every case, including with null.
            playerId?.let { fetchMetrics.clearSlots(it) }
            fetchMetrics.clearOthers(playerId)
        }

        fun toConflict(result: ConflictSlots): Conflict {
            // Both containers carry the slot's updatedAt followed by its Base64 data.
            val local = Base64BlobContainer(
                result.local!!.updatedAt, result.local!!.data
            )
            val remote = Base64BlobContainer(result.remote?.updatedAt, result.remote!!.data)
            return Conflict(
                local,
                remote
            )
        }

        // Pairs the conflict slot (or else a slot in one of the local states) with the remote slot.
        suspend fun fetchMetrics(requestId: String, fileHash: String, fetchMetrics: SlotDao): ConflictSlots {
            val original = fetchMetrics.findSlot(requestId, fileHash, SlotState.CONFLICT.ordinal)
                ?: fetchMetrics.findSlotInStates(
                    requestId,
                    fileHash,
                    SlotState.localStateOrdinals(),
                )
            // The remote slot is returned as stored, while the local one goes through copySlot to
            // normalise its timestamp.
            val remote = fetchMetrics.findSlot(
                requestId, fileHash, SlotState.REMOTE.ordinal
            )
            return ConflictSlots(original?.let { copySlot(it) }, remote)
        }

        fun slotFromParts(
            playerId: String,
            path: String,
            state: String,
            updatedAtEpochSeconds: Long? = null,
            expectedVersion: String? = null,
            message: String? = null
        ): Slot {
            // The state ordinal is always LOCAL_IN_FLIGHT whatever the state argument holds; that
            // string goes into the sixth field. The timestamp comes from the epoch seconds when
            // given, otherwise the current time.
            return Slot(
                playerId,
                path,
                expectedVersion,
                SlotState.LOCAL_IN_FLIGHT.ordinal,
                message,
                state,
                updatedAtEpochSeconds?.let { DateTimeUtils.fromEpoch(it) } ?: Timestamps.now()
            )
        }

        private fun normalizeTimestamp(value: String?): String {
            if (value == null) {
                return Timestamps.now()
            }
            // Accepts an ISO-8601 instant unchanged, converts a plain epoch-seconds number such as
            // "1700000000" through DateTimeUtils.fromEpoch, and replaces anything else with the
            // current time.
            return try {
                // Keep the value as it is when it already parses as an ISO-8601 instant.
                Instant.parse(value)
                value
            } catch (_: DateTimeParseException) {
                val epochSeconds = value.toLongOrNull()
                if (epochSeconds != null) {
                    DateTimeUtils.fromEpoch(epochSeconds)!!
                } else {
                    Timestamps.now()
                }
            }
        }
    }
}
