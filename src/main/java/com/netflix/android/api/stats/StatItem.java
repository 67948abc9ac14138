package com.netflix.android.api.stats;

/** A value submitted for a named stat. */
public class StatItem {
    public String name;
    public long value;
}
