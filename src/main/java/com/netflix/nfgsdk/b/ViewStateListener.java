/*
 * Reports view state changes through a State object that offers show and hide callbacks.
 */
package com.netflix.nfgsdk.b;

import androidx.annotation.NonNull;

public interface ViewStateListener {
    interface State {
        void onShow();
        void onHide();
    }

    void onStateChanged(@NonNull State state);
}
