package com.brasatec.android.sdk.triggers;

import com.brasatec.android.sdk.EventTriggeredCampaignMetricStore;

public class ExecutionCountTriggerCondition extends ExecutionTriggerCondition {
    public final long count;

    public ExecutionCountTriggerCondition(final long count, final EventTriggeredCampaignMetricStore metricStore, long campaignID) {
        super(campaignID, metricStore);
        this.count = count;
    }

    @Override
    public boolean canExecute() {
        // Only an exact match with count passes; any other value from executionCount(), lower or
        // higher, blocks execution.
        return this.count == executionCount();
    }
}
