package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

/**
 * The handler of the stats network thread. An exception thrown by a posted task (a send loop or an
 * aggregated-stat fetch) is handed to [ErrorCallback] as ERROR_INTERNAL, so the thread keeps serving
 * the next task.
 */
internal class StatsNetworkHandler(looper: Looper, private val errorCallback: ErrorCallback) : Handler(looper) {
    interface ErrorCallback {
        fun JSONException(errorStatus: StatsStatus, e: Exception)
    }

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            errorCallback.JSONException(StatsStatus.ERROR_INTERNAL, e)
        }
    }
}
