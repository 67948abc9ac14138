package com.netflix.games.messaging.info

/** What a push registration tells the server of the app and the device. */
interface MessagingInfo {
    fun appId(): String

    fun appVersion(): String

    fun osVersion(): String

    fun deviceModel(): String
}
