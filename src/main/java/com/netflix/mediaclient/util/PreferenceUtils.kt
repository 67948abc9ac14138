package com.netflix.mediaclient.util

import android.content.Context

/** The SDK's own preferences, in the "nfxpref" file. */
object PreferenceUtils {
    private const val FILE = "nfxpref"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    /** Written at once (commit), so a value stored just before the process ends is kept. */
    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).commit()
    }

    /** Written at once too (commit), as the ESN migration's flag may be followed by the app's end. */
    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun getBooleanPref(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic
    fun getLong(context: Context, key: String, defaultValue: Long): Long = prefs(context).getLong(key, defaultValue)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    /** Writes what is pending at once (putString already commits its value). */
    @JvmStatic
    fun commit(context: Context) {
        prefs(context).edit().commit()
    }
}
