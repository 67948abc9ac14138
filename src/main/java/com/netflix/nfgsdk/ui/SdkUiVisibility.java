package com.netflix.nfgsdk.ui;

import androidx.annotation.NonNull;

/**
 * Whether one of the SDK's own screens is showing, and who to tell when that changes.
 */
public interface SdkUiVisibility {
    interface SdkUiListener {
        void onSdkUiVisible();

        void onSdkUiHidden();
    }

    boolean isSdkUiVisible();

    void addSdkUiListener(@NonNull SdkUiListener listener);
}
