package com.netflix.android.api.leaderboard;

import androidx.annotation.NonNull;

import com.netflix.android.api.player.PlayerIdentity;

/**
 * A leaderboard entry.
 */
public interface LeaderboardEntry {
    /** Returns the identity of the user associated with this entry. */
    public @NonNull PlayerIdentity getPlayerIdentity();
    /** Returns the player's score. */
    public long getScore();
    /** Returns the player's [1-based] position in the leaderboard. */
    public int getPosition();
    /** Returns the player's [1-based] rank. */
    public int getRank();
}
