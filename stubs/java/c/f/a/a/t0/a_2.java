/*
 * Part of the analytics SDK stand-in (see com/brasatec/android/sdk/DDNA.java), under the scrambled
 * name that the trigger conditions extend: a condition on how often a campaign has run.
 */
package c.f.a.a.t0;

import com.brasatec.android.sdk.EventTriggeredCampaignMetricStore;

public abstract class a_2 {
    private final long m_campaignId;
    private final EventTriggeredCampaignMetricStore m_metricStore;

    public a_2(long campaignId, EventTriggeredCampaignMetricStore metricStore) {
        m_campaignId = campaignId;
        m_metricStore = metricStore;
    }

    /** How often the campaign has run so far. */
    protected long a() {
        return m_metricStore.getExecutionCount(m_campaignId);
    }

    public abstract boolean canExecute();
}
