package com.a.c;

/**
 * Holder of the state (lock and scratch index) that the obfuscator's string decoders share; the
 * decoders live in their callers.
 */
public final class ServerError {
    public static final Object NetworkError = new Object();
    public static int values;

    private ServerError() {
    }
}
