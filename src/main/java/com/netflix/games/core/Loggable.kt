package com.netflix.games.core

import com.netflix.mediaclient.Log

/** A games service that logs under its own tag, naming the current profile. */
interface Loggable {
    val logTag: String
    val profileProvider: ProfileProvider

    fun logError(message: String) = Log.e(logTag, "[${profileProvider.currentProfileId()}] $message", null)
}
