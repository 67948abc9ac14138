/*
 * Sends every game cloud-save call through one helper. That helper checks for a signed-in profile,
 * then runs the request on an IO coroutine with that profile's user agent and guid. Each request
 * first logs itself as sent, then hands off to a per-operation request object that shares the
 * lazily built slot database and the client logger. Answers produced in this class reach the
 * game's callback through a main-thread handler. An exception thrown inside a request is logged,
 * turned into a status on the result object prepared up front, and posted to the callback.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.os.Handler
import android.os.Looper
import androidx.room.Room
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.UserAgentHolder
import com.netflix.nfgsdk.internal.cloudsave.c.SlotIdsFetcher
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cloud save handed to the game. Each request runs for the signed-in profile as one of the
 * cloud-save operations (the slot ids from the server; reads, saves, deletes and conflict
 * resolutions through the local slot store and the server), which answer on the main thread and
 * log the request's outcome. Each request is logged as sent here. Without a signed-in profile a
 * request is answered with ERROR_UNKNOWN.
 */
internal class CloudSaveImpl(
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveCl,
    private val netflixSdk: Request.ResourceLocationType,
) : CloudSave {
    /**
     * Answers posted here reach the game on the main thread, whichever IO thread finished the
     * work.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built on first use, so the nf_cloudsave.db file is opened only when a request first needs
     * it; the one instance is passed to each request object.
     */
    private val database: CloudSaveDatabase by lazy {
        Room.databaseBuilder(netflixSdk.appContext.values(), CloudSaveDatabase::class.java, "nf_cloudsave.db").build()
    }

    /**
     * Registers itself with the platform on construction and keeps the user agent once the
     * platform reports it; until then userAgent is null and run answers every request with
     * ERROR_UNKNOWN.
     */
    private val agents = UserAgentHolder(netflixSdk.platform)
    private val userAgent: UserAgent? get() = agents.userAgent

    /** Runs the request on an IO thread for the signed-in profile, or answers it with ERROR_UNKNOWN. */
    private fun <R : CloudSave.CallbackResult> run(
        result: R,
        callback: (R) -> Unit,
        request: suspend (UserAgent, String) -> Unit,
    ) {
        // Agent and guid are read once here and handed to the request, so the request keeps
        // working with these values even if the holder's agent changes meanwhile.
        val agent = userAgent
        val profileGuid = agent?.currentProfileGuid
        if (agent == null || profileGuid == null) {
            result.status = CloudSaveStatus.ERROR_UNKNOWN
            mainHandler.post { callback(result) }
            return
        }
        // Catches whatever the request coroutine throws: the error is logged,
        // ServerError.statusFor sets the status on the prepared result, and that result goes to
        // the callback on the main thread.
        val failed = CoroutineExceptionHandler { _, error ->
            ServerError.logException("nf_cloudsave", netflixSdk, error)
            result.status = ServerError.statusFor(error)
            mainHandler.post { callback(result) }
        }
        // Each call gets its own scope, so one request's failure or cancellation does not touch
        // the others.
        CoroutineScope(Dispatchers.IO).launch(failed) { request(agent, profileGuid) }
    }

    /**
     * The empty-list result is only what the failure handler sends; a fetch that returns posts a
     * fresh result with the fetched status and ids.
     */
    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) =
        run(CloudSave.GetSlotIdsResult().apply { slotIds = emptyList() }, callback::onResult) { agent, _ ->
            val response = SlotIdsFetcher(agent).getSlotIds()
            val result = CloudSave.GetSlotIdsResult()
            result.status = response.responseStatus
            result.slotIds = response.slotIds
            mainHandler.post { callback.onResult(result) }
        }

    /**
     * The read is logged as sent with the slot id in the request-guid position; the request object
     * then answers the callback itself.
     */
    override fun readSlot(slotId: String, callback: CloudSave.ReadSlotCallback) =
        run(CloudSave.ReadSlotResult().apply { slotInfo = SlotInfo() }, callback::onResult) { agent, profileGuid ->
            cloudSaveCl.values(CloudSaveReadType.readId, slotId, null)
            com.netflix.nfgsdk.internal.cloudsave.e.ReadSlotRequest(profileGuid, callback, slotId, agent, netflixSdk, database, cloudSaveCl).valueOf()
        }

    override fun saveSlot(slotId: String, data: SlotInfo, callback: CloudSave.SaveSlotCallback) =
        run(CloudSave.SaveSlotResult(), callback::onResult) { agent, profileGuid ->
            cloudSaveCl.valueOf(CloudSaveWriteType.saveSlot, slotId, data.dataBytes)
            com.netflix.nfgsdk.internal.cloudsave.e.SaveSlotRequest(profileGuid, slotId, agent, netflixSdk, database, data, callback, cloudSaveCl).valueOf()
        }

    /**
     * No data is passed to the sent log, so the logged length is that of a null payload.
     */
    override fun deleteSlot(slotId: String, callback: CloudSave.DeleteSlotCallback) =
        run(CloudSave.DeleteSlotResult(), callback::onResult) { agent, profileGuid ->
            cloudSaveCl.valueOf(CloudSaveWriteType.deleteSlot, slotId)
            com.netflix.nfgsdk.internal.cloudsave.e.DeleteSlotRequest(profileGuid, callback, slotId, agent, netflixSdk, database, cloudSaveCl).prepare()
        }

    /**
     * The resolution picks whether this is logged as a remote or a local resolve before the
     * request runs.
     */
    override fun resolveConflict(slotId: String, slotInfo: CloudSaveResolution, callback: CloudSave.ResolveConflictCallback) =
        run(CloudSave.ResolveConflictResult(), callback::onResult) { agent, profileGuid ->
            cloudSaveCl.valueOf(slotInfo, slotId)
            com.netflix.nfgsdk.internal.cloudsave.e.ResolveConflictRequest(profileGuid, slotId, agent, netflixSdk, database, slotInfo, callback, cloudSaveCl).valueOf()
        }
}
