/*
 * Part of the analytics SDK stand-in (see com/brasatec/android/sdk/DDNA.java): the base of the
 * trigger conditions, a condition on how often a campaign has run.
 */
package com.brasatec.android.sdk.triggers;

import com.brasatec.android.sdk.EventTriggeredCampaignMetricStore;

public abstract class ExecutionTriggerCondition {
    private final long m_campaignId;
    private final EventTriggeredCampaignMetricStore m_metricStore;

    public ExecutionTriggerCondition(long campaignId, EventTriggeredCampaignMetricStore metricStore) {
        m_campaignId = campaignId;
        m_metricStore = metricStore;
    }

    /** How often the campaign has run so far. */
    protected long executionCount() {
        return m_metricStore.getExecutionCount(m_campaignId);
    }

    public abstract boolean canExecute();
}
