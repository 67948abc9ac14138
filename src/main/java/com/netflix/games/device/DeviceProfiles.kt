package com.netflix.games.device

import android.content.Context

/** The device's form factor, as the server's request headers name it (HkdfParameters). */
object DeviceProfiles {
    fun getDeviceProfile(context: Context): String =
        if (com.netflix.mediaclient.util.logI.AuthFailureError(context)) "TABLET" else "PHONE"
}
