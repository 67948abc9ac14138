package com.netflix.mediaclient.service.user;

import androidx.annotation.Nullable;

/**
 * Told when the player signs in or out, when the current profile changes and when its handle
 * does.
 */
public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason reason);

    void onProfileChange(boolean succeeded);

    /** A profile switch is about to be reported (succeeded or not). */
    default void onProfileChangeStarting(boolean succeeded) {
    }

    /** The current profile can now be played. */
    default void onCurrentProfileReadyToUse() {
    }

    /** The current profile's handle was set. */
    default void onHandleChanged(@Nullable String handle) {
    }
}
