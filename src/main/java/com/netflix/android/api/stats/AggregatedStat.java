package com.netflix.android.api.stats;

/** The server's aggregated value of a named stat. */
public class AggregatedStat {
    public String name;
    public long value;
}
