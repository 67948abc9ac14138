package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.cloudsave.c.SaveSlotCall
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.JSONException
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A write request of one profile on one slot (save, conflict resolution): it stores the slot's new
 * content as the LOCAL copy, uploads it, keeps the server's answer in the store and reports the
 * outcome once, through [onComplete].
 */
abstract class CloudSaveOperation(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: Request.ResourceLocationType,
    private val databaseManager: CloudSaveDatabase,
) {
    fun callerGuid(): String = callerGuid

    fun reqSlotId(): String = reqSlotId

    fun userAgent(): UserAgent = userAgent

    fun netflixSdk(): Request.ResourceLocationType = netflixSdk

    fun databaseManager(): CloudSaveDatabase = databaseManager

    /** Reports the outcome; error holds the two sides of a conflict. */
    abstract fun onComplete(status: CloudSaveStatus, slotId: String?, error: NetworkError?)

    fun valueOf(slotInfo: SlotInfo) {
        Log.d(TAG, "write %s: %d bytes", reqSlotId, slotInfo.dataBytes?.size ?: 0)
    }

    /** The LOCAL copy that carries this request's content, based on the server's current snapshot. */
    suspend fun valueOf(slotInfo: SlotInfo, reqUuid: String): Slot = Slot(
        callerGuid, reqSlotId, ServerError.base64Of(slotInfo), JSONException.LOCAL.ordinal,
        databaseManager.AuthFailureError(callerGuid, reqSlotId, JSONException.REMOTE.ordinal), reqUuid,
    )

    suspend fun applySlot(slot: Slot) = databaseManager.JSONException(slot)

    fun createExceptionHandler(tag: String, reqUuid: String) =
        CoroutineExceptionHandler { _, throwable -> saveUnhandledErrorToDb(tag, throwable, reqUuid) }

    /** A failure that the request did not handle: logged and reported; the LOCAL copy stays for a later upload. */
    fun saveUnhandledErrorToDb(tag: String, throwable: Throwable, reqUuid: String) {
        ServerError.logException(tag, netflixSdk, throwable)
        onComplete(ServerError.statusFor(throwable), reqSlotId, null)
    }

    /**
     * Uploads the LOCAL copy over the server's snapshot that the store holds. OK: the new snapshot
     * becomes the REMOTE copy. SLOT_CONFLICT: the copy becomes the CONFLICT copy beside the server's
     * as REMOTE. A network failure leaves the LOCAL copy for a later upload.
     */
    suspend fun uploadSlot(tag: String, slot: Slot) {
        val reqUuid = slot.requestUuid!!
        val snapshotId = databaseManager.AuthFailureError(callerGuid, reqSlotId, JSONException.REMOTE.ordinal)
        val response = SaveSlotCall(reqSlotId, snapshotId, slot.data!!, reqUuid, userAgent).saveSlot()
        Log.d(tag, "upload %s: %s", reqSlotId, response.responseStatus.name)
        if (ServerError.isNetworkError(response.responseStatus)) {
            onComplete(response.responseStatus, reqSlotId, null)
            return
        }
        databaseManager.valueOf(callerGuid, reqSlotId, reqUuid)
        when (response.responseStatus) {
            CloudSaveStatus.OK -> {
                databaseManager.valueOf(callerGuid, reqSlotId, JSONException.CONFLICT.ordinal)
                databaseManager.JSONException(ServerError.slotFromResponse(callerGuid, response))
                onComplete(CloudSaveStatus.OK, reqSlotId, null)
            }
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.JSONException(ServerError.conflictSlot(callerGuid, slot))
                databaseManager.JSONException(ServerError.slotFromResponse(callerGuid, response))
                onComplete(CloudSaveStatus.SLOT_CONFLICT, reqSlotId, ServerError.fetchSlotPair(callerGuid, reqSlotId, databaseManager))
            }
            else -> onComplete(response.responseStatus, reqSlotId, null)
        }
    }

    private companion object {
        const val TAG = "nf_cloudsave"
    }
}
