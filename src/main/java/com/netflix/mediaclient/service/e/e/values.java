package com.netflix.mediaclient.service.e.e;

import android.content.Context;
import android.util.Log;

import com.netflix.mediaclient.util.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's uncaught-exception handler: stores a crash report (the error, its thread and the
 * crash reporter's breadcrumbs) for the next start to log, then passes the exception on.
 */
public final class values implements ExceptionHandler {
    private final Context context;

    public values(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void handleUncaughtException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler handler) {
        try {
            JSONObject report = new JSONObject();
            report.put("error", Log.getStackTraceString(throwable));
            report.put("thread", thread.getName());
            report.put("breadcrumbs", new JSONArray(com.netflix.mediaclient.service.c.d.valueOf.valueOf.breadcrumbs()));
            PreferenceUtils.putString(context, "NF_CrashReport", report.toString());
        } catch (JSONException | RuntimeException e) {
            // the report is best effort; the exception still goes on below
        }
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
