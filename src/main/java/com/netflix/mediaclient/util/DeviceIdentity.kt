package com.netflix.mediaclient.util

import android.content.Context
import android.provider.Settings

/** The device's own identifier for this app (Android's ID, empty where the device gives none). */
object DeviceIdentity {
    @JvmStatic
    fun identifier(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
