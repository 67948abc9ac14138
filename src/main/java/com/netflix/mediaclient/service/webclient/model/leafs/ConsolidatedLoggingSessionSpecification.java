package com.netflix.mediaclient.service.webclient.model.leafs;

import com.google.gson.annotations.SerializedName;

/**
 * How often one client-logging event is sent, from the device configuration: the chance (in
 * percent) that it is off for a whole session, and the share of its events dropped.
 */
public class ConsolidatedLoggingSessionSpecification {
    @SerializedName("eventName")
    public String eventName;

    @SerializedName("disableChancePercentagePerUserSession")
    public int disableChancePercentagePerUserSession;

    @SerializedName("suppressPercentagePerEvent")
    public int suppressPercentagePerEvent;
}
