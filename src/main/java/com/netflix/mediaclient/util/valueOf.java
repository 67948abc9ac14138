package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

/**
 * Device facts for logging and request headers. JSONException(context) is called when the
 * platform is created; the facts that need a context read that one. values(context) ends the app.
 */
public final class valueOf {
    private static Context appContext;

    private valueOf() {
    }

    public static void JSONException(Context context) {
        appContext = context.getApplicationContext();
    }

    @Nullable
    public static DisplayMetrics NetworkError(Context context) {
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    /** The Android API level. */
    public static String ServerError() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** "low" on a low-RAM device, else "normal" ("unknown" before the platform is created). */
    public static String AuthFailureError() {
        if (appContext == null) {
            return "unknown";
        }
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice() ? "low" : "normal";
    }

    /**
     * Ends the app's process, as MSL's ESN migration asks while the app is in the background: the
     * migration runs at the next start.
     */
    public static void values(Context context) {
        Process.killProcess(Process.myPid());
    }
}
