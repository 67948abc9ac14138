package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** The device's server addresses beside the API: the real-time websocket's, a setting like api_base_url. */
object DeviceAuthUrls {
    const val WEBSOCKET_URL_SETTING = "websocket_url"

    fun getWebSocketUrl(context: Context): String? = PreferenceUtils.getString(context, WEBSOCKET_URL_SETTING, null)
}
