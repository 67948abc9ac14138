package com.netflix.games.social

/** Whether another player is online, as the server and the real-time events report it. */
enum class PresenceStatus {
    ONLINE,
    OFFLINE,
}
