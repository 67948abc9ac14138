package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The device ID and single sign-on token in the store that the device's games share. This app's
 * share is its own preferences file of the store's name (as the shared logout's, `toString`); the
 * other games' shares and device-ID locks are read through their content providers, of which this
 * build knows none (NgpStoreApi), so only this app's share is read and no other game holds the lock.
 */
object SharedDeviceIdStore {
    private const val DEVICE_ID_TOKEN = "device_id_token"
    private const val SSO_TOKEN = "sso_token"

    /** Hears the device-ID entry that was read. */
    interface ReadCallback {
        fun onRead(ngpDeviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?)
    }

    private fun prefs(context: Context, store: NgpStoreApi) =
        context.getSharedPreferences(store.storageName(), Context.MODE_PRIVATE)

    /** Tells on the store's thread whether the device-ID mutex is free: no other game holds it. */
    fun acquireDeviceIdMutex(store: NgpStoreApi, callback: (Boolean) -> Unit) {
        store.executor.execute { callback(true) }
    }

    /** Reads the device-ID entry on the store's thread; its token is null when no game stored one. */
    fun readDeviceId(store: NgpStoreApi, callback: ReadCallback) {
        store.executor.execute {
            callback.onRead(NgpStoreApi.NgpDeviceIdStoreBlob(prefs(store.context, store).getString(DEVICE_ID_TOKEN, null)))
        }
    }

    fun saveDeviceId(context: Context, store: NgpStoreApi, deviceIdToken: String) {
        prefs(context, store).edit().putString(DEVICE_ID_TOKEN, deviceIdToken).commit()
    }

    fun saveSsoToken(store: NgpStoreApi, context: Context, ssoToken: String) {
        prefs(context, store).edit().putString(SSO_TOKEN, ssoToken).commit()
    }
}
