package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider

/**
 * What the device authentication gives the platform: the device's ESN and the device ID that the
 * device's games share, with the tokens that MSL hands back for them.
 */
interface DeviceAuthProvider {
    fun getEsn(): EsnProvider

    fun isEsnMigrationNeeded(): Boolean

    fun setSsoToken(deviceIdToken: String)

    fun setDeviceId(deviceToken: String)

    fun getVerificationMode(): VerificationMode

    fun getDeviceId(): String?
}
