package com.netflix.mediaclient.service.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/** A crash report stored by the uncaught-exception handler, as read back at the next start. */
public final class values {
    private final JSONObject report;

    public values(@NonNull String json) throws JSONException {
        report = new JSONObject(json);
    }

    /** The error of the crash, or null if the report holds none. */
    @Nullable
    public Object AuthFailureError() {
        return report.opt("error");
    }

    @NonNull
    @Override
    public String toString() {
        return report.toString();
    }
}
