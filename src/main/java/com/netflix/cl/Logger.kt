package com.netflix.cl

import com.netflix.cl.model.Data
import com.netflix.cl.model.event.session.Session
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client logging: keeps the contexts that describe the device and the player (one per context
 * type, a later one replacing the earlier), collects each event with the contexts of its moment,
 * and hands the events to the platform in batches on flush.
 */
object Logger {
    /** The side that uploads the batches (the SDK's logging session). */
    interface Platform {
        fun send(batch: JSONObject)
    }

    private val contexts = LinkedHashMap<String, JSONObject>()
    private val events = JSONArray()
    private var nextSessionId = 1L
    private var platform: Platform? = null

    /** The app's logging session, which began when logging started (null before). */
    @get:Synchronized
    var applicationSessionId: Long? = null
        private set

    /** Starts logging into the given platform; events logged before it wait for it. */
    @Synchronized
    fun start(platform: Platform) {
        this.platform = platform
        applicationSessionId = nextSessionId++
    }

    @Synchronized
    fun addContext(context: Data) {
        contexts[context.javaClass.simpleName] = context.toJSONObject()
    }

    /**
     * An event that cannot be written as JSON is dropped here, so logging never fails its caller.
     */
    @Synchronized
    fun logEvent(event: Data) {
        val json = try {
            event.toJSONObject()
        } catch (t: Throwable) {
            android.util.Log.w("nf_cl", "Dropping event ${event.javaClass.simpleName}: $t")
            return
        }
        json.put("time", System.currentTimeMillis())
        json.put("contexts", JSONObject(contexts as Map<*, *>))
        events.put(json)
    }

    /** Logs the start of the session and returns the session's id. */
    @Synchronized
    fun startSession(session: Session): Long {
        logEvent(session)
        return nextSessionId++
    }

    /** Logs the end of the session with [sessionId] (from [startSession]). */
    @Synchronized
    fun endSession(sessionId: Long) {
        events.put(JSONObject().put("sessionEnded", sessionId).put("time", System.currentTimeMillis()))
    }

    /** Hands the events collected so far to the platform, if logging has started. */
    @Synchronized
    fun flush() {
        val target = platform ?: return
        if (events.length() == 0) return
        val batch = JSONObject().put("events", JSONArray(events.toString()))
        while (events.length() > 0) events.remove(0)
        target.send(batch)
    }
}
