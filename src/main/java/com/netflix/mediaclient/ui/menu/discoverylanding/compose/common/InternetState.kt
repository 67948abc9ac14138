package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/** Whether the device is online, as the discovery screens show it. */
enum class InternetState {
    ONLINE,
    OFFLINE;

    fun isOnline(): Boolean = this == ONLINE
}
