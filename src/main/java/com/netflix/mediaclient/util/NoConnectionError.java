package com.netflix.mediaclient.util;

import androidx.annotation.Nullable;

import com.netflix.cl.Logger;

/** What client-logging events about messages name as the app session that they happened in. */
public final class NoConnectionError {
    private NoConnectionError() {
    }

    @Nullable
    public static Long AuthFailureError() {
        return Logger.INSTANCE.getApplicationSessionId();
    }
}
