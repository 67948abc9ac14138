/*
 * Declares callbacks taking a Context, a message or a Throwable, plus one returning a
 * CrashReporterConfig for a Context.
 */
package com.netflix.mediaclient.service.c

import android.content.Context
import com.netflix.android.api.common.CrashReporterConfig

interface JSONException {
    fun AuthFailureError(context: Context)

    fun JSONException(context: Context): CrashReporterConfig

    fun valueOf(context: Context)

    fun valueOf(message: String)

    fun valueOf(throwable: Throwable)
}
