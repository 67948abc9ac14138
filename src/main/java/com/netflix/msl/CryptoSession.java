/*
 * Mutable holder for one crypto session's key set id, session id and key request bytes, mainly for
 * logging.
 */
package com.netflix.msl;

import android.util.Base64;

import androidx.annotation.NonNull;

public final class CryptoSession {

    public KeyId keyId;

    public byte[] sessionId;

    public byte[] keyRequestData;

    @NonNull
    @Override
    public final String toString() {
        // A null sessionId prints as empty text but a null keyRequestData prints as "null".
        // NO_WRAP keeps each Base64 value on one line.
        StringBuilder sb = new StringBuilder()
                .append("CryptoSession{")
                .append("keySetId=").append(keyId)
                .append(", sessionId=").append(sessionId == null ? "" : Base64.encodeToString(sessionId, Base64.NO_WRAP))
                .append(", keyRequestData=").append(keyRequestData == null ? null : Base64.encodeToString(keyRequestData, Base64.NO_WRAP))
                .append('}');
        return sb.toString();
    }
}
