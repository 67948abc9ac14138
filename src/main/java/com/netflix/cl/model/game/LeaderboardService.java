/*
 * Five constants; addObjectToJson logs each by name, such as getTopEntries.
 */
package com.netflix.cl.model.game;

public enum LeaderboardService {
    getCurrentPlayerEntry,
    getEntriesAroundCurrentPlayer,
    getTopEntries,
    getMoreEntries,
    getLeaderboardInfo
}
