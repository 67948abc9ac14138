package com.a.c;

/**
 * Holder of the state (lock and scratch index) that the obfuscator's preference encryption
 * (com.netflix.nfgsdk.internal.a.AuthFailureError) shares; its decoder lives in its caller.
 */
public final class JSONException {
    public static final Object AuthFailureError = new Object();
    public static int values;

    private JSONException() {
    }
}
