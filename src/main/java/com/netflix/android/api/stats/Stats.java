package com.netflix.android.api.stats;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Stats {

    class SubmitStatResult {
        public StatsStatus status;

        @Nullable
        public AggregatedStat aggregatedStat;

        @NonNull
        public StatItem submittedStat;
    }

    interface SubmitStatCallback {
        /**
         * Invoked on the main thread, so keep work here short; aggregatedStat may be null.
         */
        @MainThread
        void onResult(SubmitStatResult result);
    }

    /**
     * Takes no callback, so no status or aggregated value comes back; use submitStatNow when the
     * outcome is needed.
     */
    void submitStat(@NonNull StatItem stat);

    /**
     * Submits a stat immediately.
     */
    void submitStatNow(@NonNull StatItem stat, @NonNull SubmitStatCallback callback);

    class AggregatedStatResult {
        public StatsStatus status;
        @Nullable
        public AggregatedStat aggregatedStat;
    }

    interface AggregatedStatCallback {
        @MainThread
        void onResult(AggregatedStatResult result);
    }

    /**
     * Retrieves the aggregated stat for a stat name
     * @param statName name of the stat for which to get the aggregated stat
     * @param callback callback when result available
     */
    void getAggregatedStat(@NonNull String statName, @NonNull AggregatedStatCallback callback);
}
