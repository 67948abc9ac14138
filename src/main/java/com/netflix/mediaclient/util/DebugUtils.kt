package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

/** Whether the SDK runs with its debug logging on. */
object DebugUtils {
    @JvmStatic
    fun isDebugEnabled(): Boolean = Log.putMetric()
}
