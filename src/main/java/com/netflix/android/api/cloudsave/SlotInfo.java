package com.netflix.android.api.cloudsave;

import androidx.annotation.Nullable;

/**
 * Stores save data.  The SlotInfo object contains items defined as an array of opaque bytes.
 */
public class SlotInfo {
    /** The array of opaque bytes */
    @Nullable
    private final byte[] data;

    /** Create an empty SlotInfo object */
    public SlotInfo() {
        // An empty slot: getDataBytes returns null, not an empty array.
        this(null);
    }

    /**
     * Return the array of opaque bytes.
     */
    public byte[] getDataBytes() {
        return data; // may return null
    }

    /**
     * Create a SlotInfo object from an array of opaque bytes.
     *
     * @param data the array of opaque bytes
     */
    public SlotInfo(@Nullable byte[] data) {
        // The array is kept as given, not copied, so later changes by the caller show through
        // getDataBytes.
        this.data = data;
    }
}
