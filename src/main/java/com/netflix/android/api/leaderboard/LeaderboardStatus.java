/*
 * Lists the outcomes of a leaderboard request, each holding a fixed integer code that getValue
 * returns, from 0 for OK to 6.
 */
package com.netflix.android.api.leaderboard;

/** Status of a leaderboard request. */
public enum LeaderboardStatus {
    OK(0),
    ERROR_UNKNOWN(1),
    ERROR_INTERNAL(2),
    ERROR_NETWORK(3),
    ERROR_IO(4),
    ERROR_UNKNOWN_LEADERBOARD(5),
    ERROR_ENTRY_NOT_FOUND(6);

    private final int value;

    LeaderboardStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
