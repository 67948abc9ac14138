package com.netflix.mediaclient.util;

/**
 * Marks the entry of a platform method. Debug builds of the SDK checked the calling thread here;
 * this build checks nothing.
 */
public final class logE {
    private logE() {
    }

    public static void AuthFailureError() {
    }
}
