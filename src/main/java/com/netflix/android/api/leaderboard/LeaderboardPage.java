package com.netflix.android.api.leaderboard;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Returned when fetching one or more leaderboard entries.
 */
public interface LeaderboardPage {
    /** Returns a list of the requested leaderboard entries. */
    @Nullable
    List<LeaderboardEntry> getLeaderboardEntries();
    /** For back-paging, returns true if more entries exist before the first returned entry. */
    boolean hasMoreBeforeStart();
    /** For forward-paging, returns true if more entries exist after the last returned entry. */
    boolean hasMoreAfterEnd();
    /** Returns a cursor for the first returned entry. */
    String getStartCursor();
    /** Returns a cursor for the last returned entry. */
    String getEndCursor();
}
