package com.netflix.nfgsdk.internal.storage.cp

/**
 * This app's device-ID lock, which the store's content provider shows the device's other games:
 * held (with the reason) while this app waits for a device ID from MSL, so that they do not read
 * the device ID before it is stored.
 */
object DeviceIdLock {
    @Volatile
    var holder: String? = null
        private set

    fun hold(reason: String) {
        holder = reason
    }

    fun release() {
        holder = null
    }
}
