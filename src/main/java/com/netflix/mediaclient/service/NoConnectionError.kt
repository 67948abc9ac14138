/*
 * Keeps three pieces of context in mutable fields that live for the whole process, and emits debug
 * events built as JSON through Logger. The setters are AuthFailureError(String?) for devmod and
 * the two valueOf overloads for the device-id blob and the user state. AuthFailureError(Context,
 * Status) reads those fields later, so they must be set before it runs for their keys to appear.
 * Each emit method logs one DebugEvent and then flushes.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

object NoConnectionError {
    /**
     * When a field is still null, its key is left out of the sdkinit event by the let calls below,
     * rather than written as a JSON null.
     */
    private var deviceIdStore: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var devmod: String? = null
    private var userState: String? = null

    @JvmStatic
    fun AuthFailureError(devmod: String?) {
        this.devmod = devmod
    }

    @JvmStatic
    fun valueOf(deviceIdStore: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        this.deviceIdStore = deviceIdStore
    }

    @JvmStatic
    fun valueOf(userState: String?) {
        this.userState = userState
    }

    @JvmStatic
    fun AuthFailureError(context: Context, status: Status) {
        // Any exception from building the JSON or from logging is swallowed, so reporting never
        // throws back into the caller, such as Request.finish.
        try {
            val eventData = JSONObject().apply {
                put("type", Request.ResourceLocationType.SdkInit.JSONException())
                deviceIdStore?.let { put("deviceIdStore", com.netflix.mediaclient.util.Request.values().toJson(it)) }
                put("ngpUserVer", "0.8.2+552.afc87951")
                devmod?.let { put("devmod", it) }
                put("packageName", context.packageName)
                put("fingerPrint", Build.FINGERPRINT)
                put("android_api_level", Build.VERSION.SDK_INT)
                put("firstInstallTime", com.netflix.mediaclient.util.CryptoUtils.getFirstInstallTime(context))
                put("upgradeTime", com.netflix.mediaclient.util.CryptoUtils.getLastUpdateTime(context))
                // Records the numeric value of the status code, for example the value of
                // CommonStatus.initServiceTimeout when startup timed out.
                put("statusCode", status.statusCode.value)
                userState?.let { put("userState", it) }
            }
            Logger.logEvent(DebugEvent(eventData))
            Logger.flush()
        } catch (e: Exception) {
            // Logging failures are ignored.
        }
    }

    @JvmStatic
    fun values(reason: String) {
        try {
            val eventData = JSONObject().apply {
                put("type", Request.ResourceLocationType.Logout.JSONException())
                put("reason", reason)
            }
            Logger.logEvent(DebugEvent(eventData))
            Logger.flush()
        } catch (e: Exception) {
            // Logging failures are ignored.
        }
    }
}
