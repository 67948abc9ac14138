package com.netflix.android.api.cloudsave;

import androidx.annotation.NonNull;

/*
 * Contains data for the cloud save conflict resolution
 */
public class ConflictResolution {
    /**
     * Both sides are declared non-null, so readers compare the two versions without null checks.
     */
    @NonNull
    public SlotInfo local;
    @NonNull
    public SlotInfo remote;
}
