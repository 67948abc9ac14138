/*
 * Immutable key set id held both as Base64 text and as the decoded bytes, so either form can be
 * read without conversion.
 */
package com.netflix.msl;

import android.util.Base64;

import androidx.annotation.NonNull;

public final class KeyId {

    private final String keyId;
    private final byte[] keyIdBytes;

    public KeyId(String keyId) {
        // Null or blank text is rejected before decoding is tried.
        if (keyId == null || "".equals(keyId.trim())) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        }
        this.keyId = keyId;
        // Android Base64 throws IllegalArgumentException on malformed input. Text that decodes to
        // no bytes is rejected just below.
        this.keyIdBytes = Base64.decode(keyId, Base64.DEFAULT);
        if (this.keyIdBytes == null || this.keyIdBytes.length <= 0) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        }

    }

    public KeyId(byte[] keyIdBytes) {
        // The caller's array is kept, not copied, so later changes to it show through
        // getKeyIdBytes.
        this.keyIdBytes = keyIdBytes;
        if (this.keyIdBytes == null || this.keyIdBytes.length <= 0) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        }

        // The text form is derived with NO_WRAP, while the string constructor keeps the caller's
        // text unchanged.
        this.keyId = Base64.encodeToString(this.keyIdBytes, Base64.NO_WRAP);
    }

    public final byte[] getKeyIdBytes() {
        return keyIdBytes;
    }

    public final String getKeyId() {
        return keyId;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder()
                .append("KeyId{")
                .append(keyId)
                .append('}');

        return sb.toString();
    }
}
