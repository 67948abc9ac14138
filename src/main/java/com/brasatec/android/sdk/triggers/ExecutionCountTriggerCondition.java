package com.brasatec.android.sdk.triggers;

import c.f.a.a.t0.a_2;

import com.brasatec.android.sdk.EventTriggeredCampaignMetricStore;

public class ExecutionCountTriggerCondition extends a_2 {
    public final long count;

    public ExecutionCountTriggerCondition(final long count, final EventTriggeredCampaignMetricStore metricStore, long campaignID) {
        super(campaignID, metricStore);
        this.count = count;
    }

    @Override
    public boolean canExecute() {
        // Only an exact match with count passes; any other value from a(), lower or higher, blocks
        // execution.
        return this.count == a();
    }
}
