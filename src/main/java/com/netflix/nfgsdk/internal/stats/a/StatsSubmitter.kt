package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.Stats
import com.netflix.nfgsdk.internal.stats.StatsException

/**
 * Helper class to submit stats
 */
interface StatsSubmitter {

    /**
     * Submits stats.
     *
     * @return List of submitted stat results
     */
    @Throws(StatsException::class, InterruptedException::class)
    fun submitStats(): List<Stats.SubmitStatResult>
}
