package com.netflix.nfgsdk.internal

import android.content.Context
import com.google.gson.Gson

/**
 * The game the SDK runs in, as the SDK's parts see it: the platform's client context plus the
 * SDK's Gson and its screens (the screen router).
 */
class GameAppContext(context: Context, val gson: Gson) : PlatformClientContext(context) {
    private val sdkUiApi: SdkUiApi = SdkUiApiImpl(context)

    fun sdkUiApi(): SdkUiApi = sdkUiApi
}
