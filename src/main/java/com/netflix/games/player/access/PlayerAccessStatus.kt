package com.netflix.games.player.access

/**
 * NOT_READY is an interim state that ReadyMetricFlow drops. SHOW_ERROR is what the access error
 * handler emits on a timeout or any other failure.
 */
enum class PlayerAccessStatus {
    /**
     * Access is not ready yet.
     */
    NOT_READY,

    /**
     * Access is valid.
     */
    PLAYER_ACCESS_OK,

    /**
     * Access has been lost.
     */
    PLAYER_ACCESS_LOST,

    /**
     * The login screen needs to be shown.
     */
    SHOW_LOGIN_SCREEN,

    /**
     * The profile gate needs to be shown.
     */
    SHOW_PROFILE_GATE,

    /**
     * The discovery home page needs to be shown.
     */
    SHOW_DISCOVERY_HOME,

    /**
     * The profile gate for discovery needs to be shown.
     */
    SHOW_DISCOVERY_PROFILE_GATE,

    /**
     * An error needs to be shown.
     */
    SHOW_ERROR,

    /**
     * A network error occurred; offline play may be tried.
     */
    TRY_OFFLINE_ON_NETWORK_ERROR,

    /**
     * The registration screen needs to be shown.
     */
    SHOW_REGISTRATION_SCREEN,

    /**
     * A moderation enforcement applies.
     */
    MODERATION_ENFORCEMENT,

    /**
     * The copy link screen needs to be shown.
     */
    SHOW_COPY_LINK
}
