package com.a.c;

/**
 * Holder of the state (lock and scratch characters and indexes) that the obfuscator's string
 * decoders share; the decoders live in their callers.
 */
public final class logV {
    public static final Object NoConnectionError = new Object();
    public static int values;
    public static char valueOf;
    public static char AuthFailureError;
    public static int NetworkError;
    public static int Request$ResourceLocationType;
    public static int JSONException;
    public static int Request;

    private logV() {
    }
}
