package com.netflix.mediaclient.d;

/**
 * Holder of the obfuscator's hidden class names: the shipped SDK looked classes up here by
 * number. The table is not part of this project and nothing is decoded, so every look-up fails.
 */
public final class NoConnectionError {
    private NoConnectionError() {
    }

    public static Object values(int index, int length, char key) {
        throw new UnsupportedOperationException("hidden class name " + index + " is not available");
    }
}
