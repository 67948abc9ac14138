package com.netflix.mediaclient.service.connectivity.status

/** Whether the device has a network connection. */
sealed class ConnectionStatus {
    object Connected : ConnectionStatus()

    object Disconnected : ConnectionStatus()
}
