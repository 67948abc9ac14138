/*
 * Offers static wrappers over android.util.Log, with several names for each level that map onto
 * the same platform calls. Methods that take format arguments build the message with String.format
 * before logging. Some do so only when arguments are given, others always do. Nothing is stored
 * between calls.
 */
package com.netflix.mediaclient;

/**
 * The SDK's logging facade over android.util.Log; the format variants use String.format.
 */
public final class Log {
    /**
     * Only static methods are offered, so no instance can be made.
     */
    private Log() {
    }

    public static void d(String tag, String format, Object... args) {
        // Formats only when there are arguments. d(tag, "100%") therefore logs "100%" unchanged,
        // where String.format would reject the lone trailing %.
        android.util.Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        // Goes through d, so the same no-arguments rule applies.
        d(tag, format, args);
    }

    public static void verbose(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }

    /**
     * Takes the same arguments as the overload above in the other order and makes the same
     * platform call.
     */
    public static void e(String tag, Throwable throwable, String message) {
        android.util.Log.e(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }

    public static void error(String tag, Throwable throwable, String message) {
        android.util.Log.e(tag, message, throwable);
    }

    public static void errorFormat(String tag, Throwable throwable, String format, Object... args) {
        // Always formats, unlike d, so a % in the text is parsed even when no arguments are
        // passed.
        android.util.Log.e(tag, String.format(format, args), throwable);
    }

    // The same calls under the names that the user agent's files use.
    public static boolean putMetric() {
        // Only checks whether the tag "nf_service_user_agent" is loggable at DEBUG level; nothing
        // is logged.
        return android.util.Log.isLoggable("nf_service_user_agent", android.util.Log.DEBUG);
    }

    public static void putMetric(String tag, String message) {
        // Logs at warning level, while getMetric below logs at debug level.
        android.util.Log.w(tag, message);
    }

    public static void getMetric(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void set(String tag, String format, Object... args) {
        d(tag, format, args);
    }

    public static void set(String tag, Throwable throwable, String message) {
        android.util.Log.e(tag, message, throwable);
    }

    public static void diff(String tag, String format, Object... args) {
        // Formats like d but logs at error level.
        android.util.Log.e(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void w(String tag, String format, Object... args) {
        // Always formats, even when no arguments are passed.
        android.util.Log.w(tag, String.format(format, args));
    }

    public static void exception(String tag, Throwable throwable, String message) {
        android.util.Log.e(tag, message, throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return android.util.Log.getStackTraceString(throwable);
    }
}
