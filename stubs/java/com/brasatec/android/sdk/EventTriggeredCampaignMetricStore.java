/* Part of the analytics SDK stand-in (see DDNA.java): where the trigger conditions read how often a campaign has run. */
package com.brasatec.android.sdk;

public interface EventTriggeredCampaignMetricStore {
    long getExecutionCount(long campaignId);
}
