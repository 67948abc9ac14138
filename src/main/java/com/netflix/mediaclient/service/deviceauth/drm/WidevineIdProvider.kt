package com.netflix.mediaclient.service.deviceauth.drm

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import java.util.UUID

/** The device's Widevine IDs, read from the DRM of the given scheme (Utilities.getWidevineConfig). */
class WidevineIdProvider(private val scheme: UUID) {
    /** The DRM's device-unique ID, once loaded. */
    var deviceUniqueId: ByteArray? = null
        private set

    /**
     * Throws WidevineNotSupportedException on a device without the scheme, UnsupportedSchemeException
     * when its DRM cannot be opened, WidevinePluginBadStateException when it gives no device ID.
     */
    @Throws(UnsupportedSchemeException::class)
    fun loadWidevineIds() {
        if (!MediaDrm.isCryptoSchemeSupported(scheme)) {
            throw WidevineNotSupportedException()
        }
        val drm = MediaDrm(scheme)
        try {
            val id = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            if (id == null || id.isEmpty()) {
                throw WidevinePluginBadStateException()
            }
            deviceUniqueId = id
        } finally {
            drm.close()
        }
    }
}
