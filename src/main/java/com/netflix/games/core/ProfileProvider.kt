package com.netflix.games.core

/** The current profile of a games service, as the user agent has selected it. */
fun interface ProfileProvider {
    fun currentProfileId(): String?
}
