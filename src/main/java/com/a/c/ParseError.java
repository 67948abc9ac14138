package com.a.c;

/**
 * Holder of the state (lock, scratch index, character and rotation) that the obfuscator's string decoders share; the
 * decoders live in their callers.
 */
public final class ParseError {
    public static final Object AuthFailureError = new Object();
    public static int valueOf;
    public static char values;
    public static int NetworkError;

    private ParseError() {
    }
}
