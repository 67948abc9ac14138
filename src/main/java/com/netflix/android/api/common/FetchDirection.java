package com.netflix.android.api.common;

/** The direction to page from a cursor. */
public enum FetchDirection {
    FORWARD,
    BACKWARD
}
