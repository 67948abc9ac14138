package com.netflix.mediaclient.service.deviceauth.esn

import android.content.Context
import com.netflix.mediaclient.service.configuration.esn.JSONException
import com.netflix.mediaclient.service.deviceauth.drm.WidevineIdProvider
import com.netflix.mediaclient.util.Utilities
import java.security.MessageDigest

/**
 * Builds the device's ESN from its form factor, its model (as client logging names it) and a
 * digest of its Widevine device ID, so that it stays the same while the device's DRM does.
 */
class EsnFactory(
    private val context: Context,
    private val deviceProfile: String,
    private val widevineIds: WidevineIdProvider,
) {
    fun create(): EsnProvider {
        val deviceId = checkNotNull(widevineIds.deviceUniqueId) { "Widevine IDs not loaded" }
        val digest = MessageDigest.getInstance("SHA-256").digest(deviceId).take(16)
            .joinToString("") { "%02X".format(it) }
        val esn = "$deviceProfile-${JSONException.JSONException()}-$digest"
        val stored = Utilities.getStoredEsn(context)
        return object : EsnProvider {
            override fun getEsn(): String = esn

            override val storedEsn: String? = stored
        }
    }
}
