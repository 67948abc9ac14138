package com.netflix.android.api.player;

/** Whether one player id resolved to an identity. */
public enum PlayerIdentityStatus {
    OK,
    NOT_FOUND,
    UNAVAILABLE
}
