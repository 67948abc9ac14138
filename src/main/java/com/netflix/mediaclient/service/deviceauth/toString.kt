package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The shared logout: when an account logs out of one game, the time is recorded in the store that
 * the device's games share, and the others log that account out too. This app's share of the
 * store is its own preferences file of that name; the other games' shares are read through their
 * content providers, of which this build knows none.
 */
object toString {
    private fun key(accountGuid: String) = "shared_logout_$accountGuid"

    /** Records that the account logged out now. */
    @JvmStatic
    fun set(store: NgpStoreApi, context: Context, accountGuid: String) {
        context.getSharedPreferences(store.storageName(), Context.MODE_PRIVATE).edit()
            .putLong(key(accountGuid), System.currentTimeMillis()).commit()
    }

    /** When the account last logged out of one of the games, or null if it has not. */
    @JvmStatic
    fun get(store: NgpStoreApi, accountGuid: String): Long? {
        val prefs = store.context.getSharedPreferences(store.storageName(), Context.MODE_PRIVATE)
        return if (prefs.contains(key(accountGuid))) prefs.getLong(key(accountGuid), 0L) else null
    }
}
