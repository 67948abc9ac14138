package com.netflix.mediaclient.util;

import android.util.Base64;

/** Base64 text of binary values, one line, as the SDK keeps them in strings. */
public final class NetworkError {
    private NetworkError() {
    }

    public static String valueOf(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
