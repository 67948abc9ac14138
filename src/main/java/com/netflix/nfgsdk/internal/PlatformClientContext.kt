package com.netflix.nfgsdk.internal

import android.content.Context

/**
 * What the platform and its agents know of the app they run in: its application context, the
 * client type it reports to the servers (null: the default, the games SDK) and the time it was
 * created, which stands in for the server time when the device clock went back.
 */
open class PlatformClientContext(val context: Context, private val clientType: String? = null) {
    private val createdAt = System.currentTimeMillis()

    fun values(): Context = context

    fun valueOf(): String? = clientType

    fun AuthFailureError(): Long = createdAt
}
