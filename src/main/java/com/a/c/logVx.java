package com.a.c;

/**
 * Holder of the state (lock, key and scratch index) that the obfuscator's string decoders share; the
 * decoders live in their callers.
 */
public final class logVx {
    public static final Object JSONException = new Object();
    public static int AuthFailureError;
    public static int NetworkError;

    private logVx() {
    }
}
