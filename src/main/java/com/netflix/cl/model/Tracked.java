package com.netflix.cl.model;

/** A client-logging event or session that carries the tracking information of what it is about. */
public interface Tracked {
    TrackingInfo trackingInfo();
}
