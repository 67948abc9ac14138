package com.netflix.mediaclient.service.c.d;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netflix.android.api.common.CrashReporterConfig;
import com.netflix.mediaclient.service.c.JSONException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The crash reporter in use when no crash-reporting service is installed: it keeps the last
 * breadcrumbs (and handled exceptions, as breadcrumbs) for the crash report that the SDK's
 * uncaught-exception handler stores.
 */
public final class valueOf implements JSONException {
    public static final valueOf valueOf = new valueOf();

    private static final int MAX_BREADCRUMBS = 32;
    private final ArrayDeque<String> breadcrumbs = new ArrayDeque<>();

    private valueOf() {
    }

    @Override
    public void AuthFailureError(@NonNull Context context) {
        synchronized (breadcrumbs) {
            breadcrumbs.clear();
        }
    }

    @NonNull
    @Override
    public CrashReporterConfig JSONException(@NonNull Context context) {
        return new CrashReporterConfig();
    }

    /** There is no service to send stored reports to. */
    @Override
    public void valueOf(@NonNull Context context) {
    }

    @Override
    public void valueOf(@NonNull String message) {
        synchronized (breadcrumbs) {
            if (breadcrumbs.size() == MAX_BREADCRUMBS) {
                breadcrumbs.removeFirst();
            }
            breadcrumbs.addLast(message);
        }
    }

    @Override
    public void valueOf(@NonNull Throwable throwable) {
        valueOf("handled exception: " + throwable);
    }

    /** The breadcrumbs left so far, oldest first. */
    @NonNull
    public List<String> breadcrumbs() {
        synchronized (breadcrumbs) {
            return new ArrayList<>(breadcrumbs);
        }
    }
}
