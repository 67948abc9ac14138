package com.netflix.android.api.player;

/** Status of a player-identity request as a whole. */
public enum RequestStatus {
    OK,
    ERROR_NETWORK,
    ERROR_UNKNOWN,
    ERROR_LIMIT_EXCEEDED
}
