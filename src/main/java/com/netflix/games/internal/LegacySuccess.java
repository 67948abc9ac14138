package com.netflix.games.internal;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;

/** How a call ended, in the older shape: its status, the value it gave, and what it failed with. */
public final class LegacySuccess<T> {
    private final Status status;
    @Nullable
    private final T data;
    @Nullable
    private final Throwable error;

    public LegacySuccess(Status status, @Nullable T data, @Nullable Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }
}
