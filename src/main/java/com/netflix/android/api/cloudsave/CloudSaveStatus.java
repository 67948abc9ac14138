package com.netflix.android.api.cloudsave;

/**
 * Status of a cloud-save request. getValue() is the code that games receive.
 */
public enum CloudSaveStatus {
    OK(0),
    SLOT_CONFLICT(1),
    ERROR_UNKNOWN(2),
    ERROR_INTERNAL(3),
    ERROR_NETWORK(4),
    ERROR_IO(5),
    ERROR_VALIDATION(6),
    ERROR_UNKNOWN_SLOT_ID(7),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(8);

    private final int value;

    CloudSaveStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
