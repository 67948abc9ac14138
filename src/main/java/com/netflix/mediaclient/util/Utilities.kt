package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.EsnMigrationState
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import java.util.UUID

/** The device authentication's helpers: the DRM scheme and the ESN kept across starts. */
object Utilities {
    private const val ESN = "nf_drm_esn"
    private val WIDEVINE = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

    /** The DRM scheme whose device IDs make the ESN: Widevine. */
    @JvmStatic
    fun getWidevineConfig(): UUID = WIDEVINE

    /** The ESN needs migrating when it is not the one stored at the last migration. */
    @JvmStatic
    fun getEsnMigrationState(esn: EsnProvider): EsnMigrationState {
        val stored = esn.storedEsn
        return if (stored == null || stored == esn.getEsn()) EsnMigrationState.NO_ESN_MIGRATION_L3 else EsnMigrationState.ESN_MIGRATION_L3
    }

    /** Keeps the ESN (client logging's ESN context reads it too). */
    @JvmStatic
    fun storeEsn(context: Context, esn: String) = PreferenceUtils.putString(context, ESN, esn)

    @JvmStatic
    fun getStoredEsn(context: Context): String? = PreferenceUtils.getString(context, ESN, null)
}
