package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.netflix.mediaclient.Log

class SecurePreferences(private val context: Context) {
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Built on first use. If creation throws, lazy retries on the next access, and each method's
     * catch turns the failure into false, null or -1.
     */
    private val preferences by lazy { createPreferences(this) }

    /**
     * A null value removes the key.
     */
    fun putString(key: String, value: String?): Boolean {
        try {
            // apply() writes asynchronously, so true means the edit was queued, not that it
            // reached disk.
            preferences.edit()
                .putString(key, value)
                .apply()
            return true
        } catch (th: Throwable) {
            Log.e(TAG, "Failed to save to string preferences!", th)
            return false
        }
    }

    fun putLong(key: String, value: Long): Boolean {
        try {
            preferences.edit()
                .putLong(key, value)
                .apply()
            return true
        } catch (th: Throwable) {
            Log.e(TAG, "Failed to save to long preferences!", th)
            return false
        }
    }

    fun getString(key: String): String? {
        try {
            return preferences.getString(key, null)
        } catch (th: Throwable) {
            Log.e(TAG, "Failed to get string preferences!", th)
            return null
        }
    }

    fun getLong(key: String): Long {
        try {
            // -1 stands for both a missing key and a stored -1.
            return preferences.getLong(key, -1L)
        } catch (th: Throwable) {
            Log.e(TAG, "Failed to get long preferences!", th)
            return -1L
        }
    }

    companion object {
        private const val TAG = "nf_securepref"

        private fun createPreferences(securePreferences: SecurePreferences): SharedPreferences {
            val appContext = securePreferences.context.applicationContext
            // The master key is kept in Android Keystore and created on the first call.
            val aliasKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            val encryptedPrefs = EncryptedSharedPreferences.create(
                "nfgsdk_encrypted_shared_prefs",
                aliasKey,
                appContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            return encryptedPrefs
        }
    }
}
