package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.Statuses

object StatusBundleUtils {

    @JvmStatic
    fun writeStatus(
        status: Status,
        writer: Bundle,
    ) {
        // These three keys must match the ones statusFromBundle reads.
        writer.putInt("status_code_int_value", status.getStatusCode().getValue())
        writer.putBoolean("status_code_should_show_message", status.shouldShowMessage())
        writer.putString("status_code_should_display_message", status.getDisplayMessage())
    }

    fun Status.toBundle(): Bundle = Bundle().also { writeStatus(this, it) }

    /**
     * Missing extras are read as an empty bundle, so defaultCode applies.
     */
    @JvmStatic
    fun statusFromIntent(
        intent: Intent,
        defaultCode: Int,
    ): Status = statusFromBundle(intent.extras ?: Bundle(), defaultCode)

    @JvmStatic
    fun statusFromBundle(
        reader: Bundle,
        defaultCode: Int,
    ): Status {
        val code = reader.getInt("status_code_int_value", defaultCode)
        // An unrecognised code returns Statuses.UNKNOWN and drops the stored message and flag.
        val statusCode = StatusCode.fromValue(code)
            ?: return Statuses.UNKNOWN
        return MutableStatus(statusCode).apply {
            setShowMessage(reader.getBoolean("status_code_should_show_message", false))
            setDisplayMessage(reader.getString("status_code_should_display_message"))
        }
    }
}
