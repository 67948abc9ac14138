/*
 * Records exception and crash telemetry through the shared Logger singleton. Handled exceptions
 * are turned into JSON and logged as ExceptionOccurred events. Uncaught ones go through a
 * replacement default handler to an ExceptionHandler, which also receives the handler that was
 * installed before. A crash report that saveLastCrash stores as a string under the NF_CrashReport
 * preference is read back by a later reportLastCrash call, turned into a GameTermination, logged,
 * and then removed. Most methods also rewrite a shared pair of static int counters modulo 128.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination;
import com.netflix.cl.model.event.session.command.Command;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.reflect.MethodCache;
import com.netflix.mediaclient.service.e.e.ExceptionHandler;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.Request;
import com.runtime.decoder.DecoderState;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionLogging {
    /**
     * Counter pair written only inside decodeString's second loop; the modulo keeps each value in
     * 0..127.
     */
    private static int tempIndex = 0;
    private static int stateIndex = 1;
    /**
     * XORed with a fixed constant, and the result is XORed into every transformed character value
     * in decodeString.
     */
    private static long decodeKey = -1672949043389432262L;
    /**
     * Counters read and rewritten by most methods; every write is taken modulo 128, so both stay
     * in 0..127.
     */
    private static int diffState = 0;
    private static int flagState = 1;

    public static void logHandledException(@NonNull Throwable handledException) {
        try {
            // The JSON conversion can throw JSONException, in which case no event is sent and only
            // a local error log is written.
            ExceptionOccurred exVent = new ExceptionOccurred(false, ExtCLUtils.toError("handledException", handledException).toJSONObject().toString());
            Logger.INSTANCE.logEvent(exVent);
        } catch (JSONException e) {
            Log.error("nf_log_ex", "HandledException", handledException);
            return;
        }
        int i = diffState + 77;
        flagState = i % 128;
        if (i % 2 == 0) {
            int i1 = 30 / 0;
        }
    }

    public static void initializeGameTerminationHandler(boolean trackActivities, final ExceptionHandler errorLogging) {
        diffState = (flagState + 67) % 128;
        // Captured before the replacement so it can be handed to errorLogging along with every
        // uncaught exception.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces the process-wide default handler; if this is called twice, the second call
        // captures the first replacement as its previous handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override // java.lang.Thread.UncaughtExceptionHandler
            public final void uncaughtException(Thread thread, Throwable th) {
                ExceptionLogging.lambda$initializeGameTerminationHandler$0(errorLogging, trackActivities, previousHandler, thread, th);
            }
        });
        int i = flagState + 107;
        diffState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Body of the installed handler: it forwards the failing thread, the throwable and the earlier
     * handler to errorLogging.
     */
    private static void lambda$initializeGameTerminationHandler$0(ExceptionHandler errorLogging, boolean trackActivities, Thread.UncaughtExceptionHandler previousHandler, Thread t, Throwable throwable) {
        flagState = (diffState + 101) % 128;
        if (flagState % 2 == 0) {
            errorLogging.handleUncaughtException(t, throwable, previousHandler);
            throw null;
        }
        errorLogging.handleUncaughtException(t, throwable, previousHandler);
        int i = flagState + 77;
        diffState = i % 128;
        if (i % 2 != 0) {
            int i1 = 60 / 0;
        }
    }

    public static void reportLastCrash(@NonNull Context context) {
        flagState = (diffState + 91) % 128;
        // getLastCrash removes the stored report whenever one exists, so the same report is not
        // read back by a later call.
        GameTermination gameTermination = getLastCrash(context);
        if (gameTermination != null) {
            Log.debug("nf_log_ex", "Reporting last crash");
            Logger.INSTANCE.logEvent(gameTermination);
            flagState = (diffState + 107) % 128;
        }
    }

    // Decodes an obfuscated string literal through reflectively loaded transforms.
    private static void decodeString(String encoded, int key, Object[] result) {
        // Makes two passes over the input. The first maps each char to a long through a method
        // loaded by reflection and applies the key mask. The second narrows each long back to a
        // char. The shared DecoderState carries the key and the index, and only the advance method
        // moves the index, so each loop depends on it to end.
        try {
            char[] chars = encoded == null ? null : encoded.toCharArray();
            DecoderState diff = new DecoderState();
            diff.key = key;
            long[] values = new long[chars.length];
            diff.index = 0;
            while (diff.index < chars.length) {
                char c = chars[diff.index];
                Object[] transformArgs = {Integer.valueOf(c), diff, diff};
                // Method objects are cached by id; on a miss the method is loaded with arguments
                // computed from runtime values.
                Object transform = MethodCache.lookup(-538033686);
                if (transform == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    transform = MethodCache.load((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 51, (char) Color.red(0), (ViewConfiguration.getTouchSlop() >> 8) + 116, 980870921, false, "u", new Class[]{Integer.TYPE, Object.class, Object.class});
                }
                values[diff.index] = ((Long) ((Method) transform).invoke(null, transformArgs)).longValue() ^ (decodeKey ^ 0x605661376c7f2ad0L);
                Object[] advanceArgs = {diff, diff};
                Object advance = MethodCache.lookup(2108835102);
                if (advance == null) {
                    advance = MethodCache.load(52 - Color.green(0), (char) (ImageFormat.getBitsPerPixel(0) + 1), 115 - TextUtils.indexOf("", '0'), -1742019587, false, "x", new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, advanceArgs);
            }
            char[] decoded = new char[chars.length];
            diff.index = 0;
            while (diff.index < chars.length) {
                tempIndex = (stateIndex + 45) % 128;
                // The cast to char keeps only the low 16 bits of each long.
                decoded[diff.index] = (char) values[diff.index];
                Object[] advanceArgs = {diff, diff};
                Object advance = MethodCache.lookup(2108835102);
                if (advance == null) {
                    advance = MethodCache.load(100 - AndroidCharacter.getMirror('0'), (char) TextUtils.getOffsetBefore("", 0), Color.rgb(0, 0, 0) + 16777332, -1742019587, false, "x", new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, advanceArgs);
                stateIndex = (tempIndex + 125) % 128;
            }
            result[0] = new String(decoded);
        } catch (Throwable e) {
            // Reflective failures are rethrown as their underlying cause.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Reads the application session id from the Logger singleton.
     */
    public static long getSessionId() {
        diffState = (flagState + 39) % 128;
        if (diffState % 2 != 0) {
            Logger.INSTANCE.getApplicationSessionId();
            throw null;
        }
        return Logger.INSTANCE.getApplicationSessionId();
    }

    @Nullable
    private static GameTermination getLastCrash(@NonNull Context context) {
        GameTermination gameTermination = null;
        flagState = (diffState + 51) % 128;
        // With a null default, a missing preference key is treated as the no-report case.
        String crash = PreferenceUtils.getString(context, "NF_CrashReport", null);
        if (crash == null) {
            int i = diffState + 9;
            flagState = i % 128;
            Log.debug("nf_log_ex", "No last crash report found");
            if (i % 2 == 0) {
                int i1 = 23 / 0;
            }
            return null;
        }
        Log.debugFormat("nf_log_ex", "Crash report found: %s", crash);
        try {
            JSONObject crashObject = new JSONObject(crash);
            // Reports with an empty or absent terminationType take the nested layout read by
            // parseCrashReport. Reports that have one are deserialized directly into a
            // GameTermination.
            if (crashObject.optString("terminationType").isEmpty()) {
                gameTermination = parseCrashReport(crashObject);
            } else {
                diffState = (flagState + 71) % 128;
                gameTermination = Request.values().fromJson(crash, GameTermination.class);
            }
        } catch (Throwable error) {
            // Any parse failure is only logged, and the method returns null. The preference is
            // still removed below, so a malformed report is dropped and not read again.
            Log.errorFormat("nf_log_ex", error, "Failed report last crash! %s", crash);
        }
        PreferenceUtils.remove(context, "NF_CrashReport");
        return gameTermination;
    }

    private static GameTermination parseCrashReport(JSONObject crashObject) throws JSONException {
        // Expects code and debug at the top level. The debug value is a JSON string whose data
        // field is another JSON string holding stackTrace. A missing key throws JSONException,
        // which getLastCrash catches.
        String code = crashObject.getString("code");
        String data = crashObject.getString("debug");
        JSONObject debugObject = new JSONObject(data);
        String debugData = debugObject.getString("data");
        JSONObject dataObject = new JSONObject(debugData);
        String stackTrace = dataObject.getString("stackTrace");
        Object[] decoded = new Object[1];
        // The name of the detail field is decoded at run time, with a key that depends on the
        // touch slop shifted right by 8.
        decodeString("\u5487\u760a\u1193\u3316\ude9f\uf814\u9b91", 8837 - (ViewConfiguration.getTouchSlop() >> 8), decoded);
        String detailValue = dataObject.getString(((String) decoded[0]).intern());
        ErrorDetails errorDetails = new ErrorDetails(detailValue, code, null, stackTrace, null);
        // Built as a crash termination with 0L as its first argument, and the error details as the
        // only other non-null value.
        GameTermination gameTermination = new GameTermination(0L, TerminationType.crash, null, null, errorDetails, null, null, null);
        flagState = (diffState + 21) % 128;
        return gameTermination;
    }

    public static void logCommandSession(@NonNull Command command) {
        flagState = (diffState + 39) % 128;
        Logger logger = Logger.INSTANCE;
        // Starts a session for the command and ends it at once, using the value startSession
        // returns.
        logger.endSession(logger.startSession(command));
        if (flagState % 2 == 0) {
            throw null;
        }
    }

    public static void saveLastCrash(@NonNull Context context, String crashReportJsonWithStacktrace) {
        flagState = (diffState + 25) % 128;
        if (flagState % 2 == 0) {
            Object[] args = new Object[1];
            args[1] = crashReportJsonWithStacktrace;
            Log.debugFormat("nf_log_ex", "saveLastCrashToSendLater %s", args);
        } else {
            Log.debugFormat("nf_log_ex", "saveLastCrashToSendLater %s", crashReportJsonWithStacktrace);
        }
        // Stored as the raw string without parsing. getLastCrash later accepts either the nested
        // layout or a serialized GameTermination.
        PreferenceUtils.putString(context, "NF_CrashReport", crashReportJsonWithStacktrace);
        PreferenceUtils.commit(context);
    }

    public static void logHandledExceptionWithoutCrashing(@NonNull String debugString) {
        // Logged locally first, so the message still appears if the event logging below falls back
        // to its error path.
        Log.error("nf_log_ex", "logHandledExceptionWithoutCrashingInDebug " + debugString);
        // Wraps the message in a new Throwable so it takes the same ExceptionOccurred path; its
        // stack trace is the one captured at this call.
        logHandledException(new Throwable(debugString));
        diffState = (flagState + 123) % 128;
        if (diffState % 2 != 0) {
            int i = 68 / 0;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erasure makes the cast unchecked, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // where a statement must end the block.
        throw (T) thrown;
    }
}
