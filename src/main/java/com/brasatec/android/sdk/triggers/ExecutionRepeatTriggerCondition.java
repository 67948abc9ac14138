/*
 * Lets a campaign run when its execution count, read through the inherited executionCount(), is a
 * multiple of interval, for at most limit repeats.
 */
package com.brasatec.android.sdk.triggers;

import com.brasatec.android.sdk.EventTriggeredCampaignMetricStore;

public class ExecutionRepeatTriggerCondition extends ExecutionTriggerCondition {
    public final long interval;
    public long limit;

    public ExecutionRepeatTriggerCondition(final long interval, final long limit, final EventTriggeredCampaignMetricStore metricStore, long campaignID) {
        super(campaignID, metricStore);
        this.interval = interval;
        this.limit = limit;
    }

    @Override
    public boolean canExecute() {
        long executions = executionCount();
        // Only multiples of interval pass; with interval 3, counts 3 and 6 pass, but 4 does not.
        if (executions % this.interval != 0) {
            return false;
        }
        // a non-positive limit means the condition repeats without end
        long repeatLimit = this.limit;
        // With interval 3 and limit 2 the cap is 6, so count 9 fails; count 0 also passes here.
        return repeatLimit <= 0 || repeatLimit * this.interval >= executions;
    }
}
