package com.netflix.msl.client.d;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Picks the handler of an MSL error reply by the error's internal code.
 */
public final class values {
    private values() {
    }

    /**
     * @return the handler of the error, or null when no handler takes its code
     */
    @Nullable
    public static ErrorHandler values(@NonNull com.netflix.msl.e.values error, @NonNull com.netflix.msl.client.valueOf client) {
        if (error.NetworkError() == NetworkFailure.ERROR_CODE) {
            return new NetworkFailure(error, client);
        }
        if (error.NetworkError() == NoConnectionFailure.ERROR_CODE) {
            return new NoConnectionFailure(error, client);
        }
        return null;
    }
}
