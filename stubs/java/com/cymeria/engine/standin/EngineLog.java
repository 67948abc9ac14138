/*
 * Part of the engine stand-in (stubs/engine/engine.c): reads what the stand-in engine was told.
 * The engine itself is not in this repository; see the README.
 */
package com.cymeria.engine.standin;

public final class EngineLog {
    private EngineLog() {}

    /** Every native call received so far, in order, as "Class.Native_Method(arg, ...)". */
    public static native String[] calls();

    /** Forgets the calls received so far. */
    public static native void clear();
}
