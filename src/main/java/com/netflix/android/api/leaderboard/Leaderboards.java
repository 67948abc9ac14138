package com.netflix.android.api.leaderboard;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.netflix.android.api.common.FetchDirection;

/**
 * Every fetch is asynchronous and answers through its callback on the main thread. Results carry a
 * LeaderboardStatus, which should be checked before the payload.
 */
public interface Leaderboards {

    /** data class to hold the result of LeaderboardEntryCallback() */
    public static class LeaderboardEntryResult extends CallbackResult {
        /**
         * May be null, so check status and null before reading the entry.
         */
        @Nullable
        public LeaderboardEntry leaderboardEntry;
    }

    /**
     * Delivered on the main thread, so keep onResult short to avoid stalling the UI.
     */
    public interface LeaderboardEntryCallback {
        /**
         * The result of Leaderboards.getCurrentPlayerEntry().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(LeaderboardEntryResult result);
    }

    /**
     * Gets the current player's entry.
     *
     * @param leaderboardId the unique ID associated with the leaderboard
     * @param callback will be called with the result of this request
     */
    void getCurrentPlayerEntry(String leaderboardId, LeaderboardEntryCallback callback);

    /** data class to hold the result of LeaderboardEntriesCallback() */
    public static class LeaderboardEntriesResult extends CallbackResult {
        /**
         * May be null. getLeaderboardEntries on a page may also return null, so both levels need a
         * check.
         */
        @Nullable
        public LeaderboardPage page;
    }

    /**
     * One callback type serves three fetch methods. To page further, pass getStartCursor or
     * getEndCursor to getMoreEntries, guided by hasMoreBeforeStart and hasMoreAfterEnd.
     */
    public interface LeaderboardEntriesCallback {
        /**
         * The result of Leaderboards.getTopEntries(), getEntriesAroundCurrentPlayer() and getMoreEntries().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(LeaderboardEntriesResult result);
    }

    /**
     * Fetches the ranked entries who are "around" the current player's rank.
     *
     * @param leaderboardId the unique ID associated with the leaderboard
     * @param pageSize this method will return up to this many leaderboard entries
     * @param callback will be called with the result of this request
     */
    void getEntriesAroundCurrentPlayer(String leaderboardId, int pageSize, LeaderboardEntriesCallback callback);

    /**
     * Fetches a page of entries from the top of the leaderboard.
     *
     * @param leaderboardId the unique ID associated with the leaderboard
     * @param pageSize this method will return up to this many leaderboard entries
     * @param callback will be called with the result of this request
     */
    void getTopEntries(String leaderboardId, int pageSize, LeaderboardEntriesCallback callback);

    /**
     * Fetches another page of entries, starting from the given cursor.
     *
     * @param leaderboardId the unique ID associated with the leaderboard
     * @param cursor an Opaque string specifying the start of the page
     * @param pageSize this method will return up to this many leaderboard entries
     * @param direction the direction to page from the cursor
     * @param callback will be called with the result of this request
     */
    void getMoreEntries(String leaderboardId, String cursor, int pageSize, FetchDirection direction, LeaderboardEntriesCallback callback);


    /** data class to hold the result of LeaderboardInfoCallback() */
    public static class LeaderboardInfoResult extends CallbackResult {
        /**
         * May be null even when the call returns, so check status first.
         */
        @Nullable
        public LeaderboardInfo info;
    }

    /**
     * Runs on the main thread like the other leaderboard callbacks.
     */
    public interface LeaderboardInfoCallback {
        /**
         * The result of Leaderboards.getLeaderboardInfo().
         * <p>
         * Runs on the main thread.
         *
         * @param result A data object.
         */
        @MainThread
        void onResult(LeaderboardInfoResult result);
    }

    /**
     * Fetch information about a leaderboard.
     *
     * @param leaderboardId the unique ID associated with the leaderboard.
     * @param callback will be called with the result of this request
     */
    void getLeaderboardInfo(String leaderboardId, LeaderboardInfoCallback callback);


    /**
     * Abstract data class for other callbacks to extend.
     */
    public abstract class CallbackResult {
        /**
         * A different class from CloudSave.CallbackResult despite the same simple name, so code
         * using both must qualify it.
         */
        public LeaderboardStatus status;
    }
}
