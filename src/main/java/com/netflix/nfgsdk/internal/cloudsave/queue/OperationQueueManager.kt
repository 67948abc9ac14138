/*
 * Queues cloud-save requests for each slot (namespace and key) and runs them one at a time through
 * the blob manager. Each public request launches a coroutine. It first stores a RequestEntry in
 * the request database and registers its callback under a key built from that entry, then calls
 * dequeueProcessAndNext for the slot. That call takes the slot's own mutex and removes the entry
 * the database peeks, together with its callback. It then dispatches on the stored operation
 * ordinal to the matching BlobManager method. initialize must run before any entry is processed,
 * because every dispatch reads the lateinit cloudSaveDb.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.internal.clock.currentTimestamp
import com.netflix.games.services.ServiceLookup
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.blob.BlobManager
import com.netflix.nfgsdk.internal.cloudsave.blob.SlotFactory
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackRegistry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.store.BlobStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Implements OperationProcessor, whose only override here is dequeueProcessAndNext. As a
 * CoroutineScope, every enqueue launches on the injected coroutineContext, which BlobManager and
 * QueueSyncer also receive.
 */
internal class OperationQueueManager(
    blobStore: BlobStore,
    context: Context,
    lookup: ServiceLookup,
    override val coroutineContext: CoroutineContext,
) : OperationProcessor, CoroutineScope {
    private val blobManager = BlobManager(blobStore, context, coroutineContext, lookup)
    lateinit var userAgent: UserAgent
    lateinit var cloudSaveDb: CloudSaveDatabase
    /**
     * Holds the pending entries. It is filled and emptied together with callbacks, in
     * persistOperation, dequeueProcessAndNext and clear.
     */
    private val requestDb: RequestDatabase = RequestDatabase(context)
    private val callbacks = CallbackRegistry()
    /**
     * Serializes insertion into requestDb and callbacks across all slots; processing uses the
     * per-slot mutexes instead.
     */
    private val mutex = Mutex()

    /**
     * Holds one mutex per (namespace, key) slot, created on first use and never removed.
     * Operations on one slot run one at a time, while different slots do not wait on each other.
     */
    private val mutexes = mutableMapOf<Pair<String, String>, Mutex>()
    private val syncer = QueueSyncer(this, coroutineContext)

    companion object {
        private const val TAG = "nf_cloudsave_operationQueueManager"
    }

    // A queued entry: its slot, its player, the time it was queued and its operation.
    private fun callbackKey(namespace: String, key: String, entry: RequestEntry) =
        "$namespace/$key/${entry.playerId}/${entry.timestamp}/${entry.operation}"

    fun resolveConflict(
        playerId: String,
        namespace: String,
        key: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>
    ) {
        // Any resolution other than KEEP_REMOTE is queued as a local resolution.
        val op = if (resolution == ConflictResolution.KEEP_REMOTE) {
            OperationType.RESOLVE_CONFLICT_REMOTE
        } else {
            OperationType.RESOLVE_CONFLICT_LOCAL
        }
        // No payload is queued; the chosen resolution travels only in the operation type.
        enqueue(namespace, key, op, null, callback, playerId)
    }

    fun save(
        playerId: String,
        namespace: String,
        key: String,
        data: String,
        callback: Callback<WritePlayerBlobResult>
    ) {
        enqueue(namespace, key, OperationType.SAVE, data, callback, playerId)
    }

    fun read(
        playerId: String,
        namespace: String,
        key: String,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        enqueue(namespace, key, OperationType.READ, null, callback, playerId)
    }

    fun delete(
        playerId: String,
        namespace: String,
        key: String,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        enqueue(namespace, key, OperationType.DELETE, null, callback, playerId)
    }

    /**
     * The callback is typed Any because the registry stores every kind. dequeueProcessAndNext
     * casts it back by operation, so the callback type must match the operation chosen by the
     * public method.
     */
    private fun enqueue(
        namespace: String,
        key: String,
        op: OperationType,
        data: String?,
        callback: Any,
        playerId: String
    ) {
        // Returns at once. Persisting and processing run later in the coroutine, so results reach
        // the caller only through the callback.
        launch {
            Log.d(TAG, "enqueueAndProceed $key $op, $playerId")
            persistOperation(
                namespace,
                key,
                op,
                data,
                callback,
                playerId
            )
            // Processes whichever entry peek returns for the slot, which need not be the one just
            // stored if older entries are waiting. Each enqueue triggers exactly one processing
            // step.
            dequeueProcessAndNext(
                namespace,
                key
            )
        }
    }

    private suspend fun persistOperation(
        namespace: String,
        key: String,
        op: OperationType,
        data: String?,
        callback: Any,
        playerId: String
    ) {
        mutex.withLock {
            // The operation is stored as the enum ordinal, so reordering OperationType would
            // change the meaning of entries already in the database.
            val opEntry = RequestEntry(
                namespace = namespace,
                key = key,
                data = data,
                timestamp = currentTimestamp(),
                playerId = playerId,
                operation = op.ordinal
            )
            requestDb.insert(opEntry)
            // The callback is stored under its own entry, so a player's other queued operations
            // keep theirs.
            callbacks.put(callbackKey(namespace, key, opEntry), callback)
            Log.d(
                TAG,
                "queuing operation $namespace, $key, $op, ${opEntry.playerId},${opEntry.timestamp}, reqDb.size: ${requestDb.size()} callback.size: ${callbacks.size()}}"
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun dequeueProcessAndNext(namespace: String, key: String) {
        val m = mutexes.getOrPut(Pair(namespace, key)) { Mutex() }
        m.withLock {
            // Peek leaves the entry in place; it is removed only after its callback is found.
            val opEntry = requestDb.peek(namespace, key)
            if (opEntry == null) {
                Log.d(TAG, "no entry to dequeue. $namespace $key")
                return
            }
            val playerId = opEntry.playerId
            val op = opEntry.operation
            Log.d(
                TAG,
                "got lock $namespace $key, $playerId, $op, reqDb.size: ${requestDb.size()}, callback.size: ${callbacks.size()}"
            )
            val callback = callbacks.get(callbackKey(namespace, key, opEntry))
            // A missing callback is reported with details only when debug logging is on
            if (callback == null && Log.isDebugEnabled()) {
                // With debug logging on, processing stops here and the entry stays queued;
                // otherwise the next branch discards it.
                throw IllegalStateException(
                    "entry present but callback is null $playerId, $opEntry, ${requestDb.size()}keys: ${callbacks.keys()}"
                )
            }
            // Without a callback there is nobody to report to, so the entry is removed and nothing
            // is dispatched.
            if (callback == null) {
                Log.d(TAG, "entry present but callback is null, dropping $namespace $key $playerId")
                requestDb.remove(namespace, key, playerId)
                return
            }
            val slot: Slot = SlotFactory.create(namespace, key, playerId, opEntry.timestamp, opEntry.data)
            Log.d(TAG, "processing $namespace, $key, $playerId, callback.size: ${callbacks.size()}")
            // Entry and callback are removed before dispatch, so the SAVE branch's peek sees the
            // next waiting entry rather than this one.
            requestDb.remove(namespace, key, playerId)
            callbacks.remove(callbackKey(namespace, key, opEntry))
            when (op) {
                OperationType.SAVE.ordinal -> {
                    // Tells the blob manager whether another save for the same slot is already waiting
                    val next = requestDb.peek(namespace, key)
                    // Example: two SAVEs are queued for one slot. Processing the first finds the
                    // second at the head, so hasPendingSave is true. If a READ is next or nothing
                    // remains, it is false.
                    val hasPendingSave = next != null && next.operation == OperationType.SAVE.ordinal
                    blobManager.save(slot, hasPendingSave, cloudSaveDb, callback as Callback<WritePlayerBlobResult>)
                }
                // Read and conflict resolution receive only the player id, falling back to
                // SlotFactory.defaultPlayerId() when the slot has none. Save and delete receive
                // the whole slot.
                OperationType.READ.ordinal -> blobManager.read(
                    namespace,
                    key,
                    slot.playerId ?: SlotFactory.defaultPlayerId(),
                    cloudSaveDb,
                    callback as Callback<ReadPlayerBlobResult>
                )
                OperationType.DELETE.ordinal -> blobManager.delete(
                    slot,
                    cloudSaveDb,
                    callback as Callback<DeletePlayerBlobResult>
                )
                OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> blobManager.resolveConflict(
                    slot.playerId ?: SlotFactory.defaultPlayerId(),
                    namespace,
                    key,
                    ConflictResolution.KEEP_LOCAL,
                    cloudSaveDb,
                    callback as Callback<Unit>
                )
                OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> blobManager.resolveConflict(
                    slot.playerId ?: SlotFactory.defaultPlayerId(),
                    namespace,
                    key,
                    ConflictResolution.KEEP_REMOTE,
                    cloudSaveDb,
                    callback as Callback<Unit>
                )
                // getIds goes straight to the blob manager and never enqueues, so a GET_IDS entry
                // here is treated as an error. Any other unmatched ordinal falls to else and is
                // dropped, its callback already removed.
                OperationType.GET_IDS.ordinal ->
                    throw IllegalStateException("GetIds should not be in the queue $namespace, $key")
                else -> Unit
            }
        }
    }

    /**
     * Must run before entries are processed, since dispatch reads cloudSaveDb. The syncer is
     * started with the same request database and callback registry this manager uses.
     */
    fun initialize(userAgent: UserAgent, cloudSaveDb: CloudSaveDatabase) {
        this.userAgent = userAgent
        this.cloudSaveDb = cloudSaveDb
        blobManager.initialize(userAgent, cloudSaveDb)
        syncer.start(userAgent, requestDb, callbacks)
    }

    /**
     * Empties the entries and their callbacks together, so no entry is left without its callback.
     * Per-slot mutexes are kept, and a processing step that runs afterwards finds no entry and
     * returns.
     */
    fun clear() {
        requestDb.clear()
        callbacks.clear()
    }

    /**
     * Bypasses the queue and the slot mutexes, so it is not ordered with pending saves or deletes
     * in the namespace.
     */
    fun getIds(
        playerId: String,
        namespace: String,
        callback: Callback<List<String>>
    ) {
        blobManager.getIds(namespace, playerId, cloudSaveDb, callback)
    }
}
