package com.netflix.android.api.cloudsave;

import androidx.annotation.Nullable;

import java.util.Base64;

/**
 * Stores save data.  The ExtendedSlotInfo object manages items defined as an array of opaque bytes.
 * The ExtendedSlotInfo object is also capable of handling items defined as a base64-encoded string.
 */
public class ExtendedSlotInfo extends SlotInfo {
    /** The base64-encoded string */
    @Nullable
    private final String base64String;

    /**
     * Create an ExtendedSlotInfo object from a base64-encoded string.
     *
     * @param data the base64-encoded string
     */
    public ExtendedSlotInfo(@Nullable String data) {
        // The byte array stays null, so data comes only through the base64 string.
        super();
        this.base64String = data;
    }

    /**
     * Return the base64-encoded string.
     */
    @Nullable
    public String getBase64String() { return this.base64String; }

    @Override
    @Nullable
    public byte[] getDataBytes() {
        if (base64String != null) {
            // Decodes on every call and returns a new array. Malformed input throws
            // IllegalArgumentException.
            return Base64.getDecoder().decode(base64String);
        } else {
            return super.getDataBytes();  // may return null
        }
    }
}
