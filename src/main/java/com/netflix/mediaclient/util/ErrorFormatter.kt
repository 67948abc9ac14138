/*
 * Builds user-facing error strings by joining a message and a formatted error-code resource with
 * Separators.separator. It renders a StatusCode with its numeric value and name only when
 * DebugMode is enabled.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R

object ErrorFormatter {
    @JvmStatic
    fun formatError(context: Context, message: String?, errorCode: String?): String {
        // A null message with code E1 gives only the error-code string; if both are null the
        // result is an empty string.
        val errorMessage = if (message != null && errorCode != null) {
            message + Separators.separator + context.getString(R.string.error_code, errorCode)
        } else if (errorCode != null) {
            context.getString(R.string.error_code, errorCode)
        } else {
            message ?: ""
        }
        return errorMessage
    }

    @JvmStatic
    fun formatError(context: Context, statusCodeStringResource: Int, errorCode: String): String {
        return context.getString(statusCodeStringResource) + Separators.separator + context.getString(R.string.error_code, errorCode)
    }

    @JvmStatic
    fun describe(status: StatusCode): String {
        return if (DebugMode.isEnabled()) {
            "StatusCode: [code: ${status.value}, name: ${status.name}]"
        } else {
            "$status"
        }
    }
}
