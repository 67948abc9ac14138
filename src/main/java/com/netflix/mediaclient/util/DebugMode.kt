package com.netflix.mediaclient.util

import com.netflix.NGP.Mahjong.BuildConfig

/** Whether the app is a debug build, in which the SDK shows more detail. */
object DebugMode {
    fun isEnabled(): Boolean = BuildConfig.DEBUG
}
