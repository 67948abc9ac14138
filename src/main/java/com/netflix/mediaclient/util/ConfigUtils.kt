package com.netflix.mediaclient.util

import android.content.Context

/** The app's configuration overrides: keys in the SDK's preferences, which decide over the server's configuration. */
object ConfigUtils {
    fun getString(context: Context, key: String, defaultValue: String?): String? = PreferenceUtils.getString(context, key, defaultValue)
}
