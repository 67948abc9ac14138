package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The device's server addresses beside the API, settings like api_base_url: the real-time
 * websocket's and the social web view's page.
 */
object DeviceAuthUrls {
    const val WEBSOCKET_URL_SETTING = "websocket_url"
    const val SOCIAL_WEBVIEW_URL_SETTING = "social_webview_url"

    fun getWebSocketUrl(context: Context): String? = PreferenceUtils.getString(context, WEBSOCKET_URL_SETTING, null)

    /** The social web view's page, null when the setting is not there. */
    fun getSocialWebViewUrl(context: Context): String? = PreferenceUtils.getString(context, SOCIAL_WEBVIEW_URL_SETTING, null)
}
