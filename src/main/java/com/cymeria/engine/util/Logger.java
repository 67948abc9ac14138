/*
 * Writes engine messages to the Android log under SgiActivity.LOG_TAG at four levels, plus an
 * error form that adds a throwable's stack trace.
 */
package com.cymeria.engine.util;

import android.util.Log;

import com.cymeria.engine.framework.SgiActivity;

/**
 * The engine's log: android.util.Log under the activity's tag. The forms with arguments format
 * the message with String.format.
 */
public class Logger
{
    private static String format(String message, Object... args)
    {
        // Without arguments the message is logged as it stands, so a % in it is not parsed. With
        // arguments, e("%d items", 3) logs "3 items".
        return args.length == 0 ? message : String.format(message, args);
    }

    public static void d(String message, Object... args)
    {
        Log.d(SgiActivity.LOG_TAG, format(message, args));
    }

    public static void i(String message, Object... args)
    {
        Log.i(SgiActivity.LOG_TAG, format(message, args));
    }

    public static void w(String message, Object... args)
    {
        Log.w(SgiActivity.LOG_TAG, format(message, args));
    }

    public static void e(String message, Object... args)
    {
        Log.e(SgiActivity.LOG_TAG, format(message, args));
    }

    public static void logException(String message, Throwable throwable)
    {
        Log.e(SgiActivity.LOG_TAG, message, throwable);
    }
}
