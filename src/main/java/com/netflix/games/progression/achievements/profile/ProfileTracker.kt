/*
 * Keeps in memory whether the user agent has started and which profiles have synced, for readers
 * on any thread.
 */
package com.netflix.games.progression.achievements.profile

import com.netflix.games.progression.achievements.settings.AchievementSettings

/** Whether the user agent has started, and which profiles have been synced since. */
interface ProfileTracker {
    fun update(initialized: Boolean)

    fun isInitialized(): Boolean

    fun onSynced(profileGuid: String)

    fun isSynced(profileGuid: String): Boolean
}

class ProfileTrackerImpl(private val settings: AchievementSettings) : ProfileTracker {
    @Volatile
    private var initialized = false
    /**
     * A concurrent set, since onSynced can run from sync coroutines while isSynced is read
     * elsewhere. Adding a guid twice keeps one entry.
     */
    private val synced = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    override fun update(initialized: Boolean) {
        this.initialized = initialized
    }

    override fun isInitialized() = initialized

    override fun onSynced(profileGuid: String) {
        synced.add(profileGuid)
    }

    override fun isSynced(profileGuid: String) = profileGuid in synced
}
