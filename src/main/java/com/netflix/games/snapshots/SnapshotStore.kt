package com.netflix.games.snapshots

import java.util.concurrent.ConcurrentHashMap

/** The latest value of each of a service's answers, by name, for what logs and reports them. */
class SnapshotStore {
    private val snapshots = ConcurrentHashMap<String, Any>()

    fun put(name: String, value: Any) {
        snapshots[name] = value
    }

    fun get(name: String): Any? = snapshots[name]
}
