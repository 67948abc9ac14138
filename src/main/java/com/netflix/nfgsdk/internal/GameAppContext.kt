package com.netflix.nfgsdk.internal

import android.content.Context
import com.google.gson.Gson

/**
 * The game the SDK runs in, as the SDK's parts see it: the platform's client context plus the
 * SDK's Gson and its screens. The screens (SdkUiApi) are not in this build.
 */
class GameAppContext(context: Context, val gson: Gson) : PlatformClientContext(context) {
    fun NetworkError(): SdkUiApi = throw IllegalStateException("The SDK's screens are not in this build")
}
