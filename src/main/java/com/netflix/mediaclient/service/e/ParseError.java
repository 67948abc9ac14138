/*
 * Gates logging events by event name and holds static helpers for crash reports, handled
 * exceptions, the default uncaught-exception handler and color alpha scaling. The instance check
 * first decides, once per instance, whether an event is disabled by a configured chance. It caches
 * only the random outcomes in enabledByEvent. It then applies a configured per-event suppression
 * percentage, keeping one Random per event name. The no-argument constructor leaves the maps and
 * the agent null, so an instance made that way supports only the static methods.
 */
package com.netflix.mediaclient.service.e;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.webclient.model.leafs.ConsolidatedLoggingSessionSpecification;
import com.netflix.mediaclient.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Enables caller to check if given cl event is enabled, based on the per session disable
 * chance and the per event suppress percentage from the configuration.
 *
 * Also loads the stored crash report, logs handled exceptions and installs the uncaught
 * exception handler.
 */
public final class ParseError {
    private Map<String, Boolean> enabledByEvent;
    private Map<String, Random> randomsByEvent;
    @NonNull
    private ConfigurationAgent configAgent;

    public ParseError() {
    }

    /**
     * Rejects a null agent, because the event check reads all of its configuration from it.
     */
    public ParseError(ConfigurationAgent configurationAgent) {
        randomsByEvent = new HashMap<>();
        enabledByEvent = new HashMap<>();
        if (configurationAgent == null) {
            throw new IllegalStateException("Config can not be null!");
        }
        configAgent = configurationAgent;
    }

    /**
     * Returns null when nothing is stored or parsing throws; the stored report is removed either
     * way, so a report is returned at most once.
     */
    public static com.netflix.mediaclient.service.user.values JSONException(@NonNull Context appContext) throws IllegalArgumentException {
        com.netflix.mediaclient.service.user.values crashReport = null;
        try {
            String report = PreferenceUtils.getString(appContext, "NF_CrashReport", null);
            if (report != null) {
                crashReport = new com.netflix.mediaclient.service.user.values(report);
            }
        } catch (Throwable ex) {
            // malformed crash report is dropped
        }
        PreferenceUtils.remove(appContext, "NF_CrashReport");

        return crashReport;
    }

    public static void NetworkError(@NonNull Throwable e) {
        // Serialization errors are swallowed, so logging a handled exception does not throw
        // org.json.JSONException to the caller.
        try {
            String json = ExtCLUtils.toError("handledException", e).toJSONObject().toString();
            Logger.INSTANCE.logEvent(new ExceptionOccurred(false, json));
        } catch (org.json.JSONException jsonException) {
            // did best effort, exception may happen during parsing crash data
        }
    }

    // Sets the new default uncaught exception handler
    public static void values(com.netflix.mediaclient.service.e.e.ExceptionHandler handler) {
        // The previous handler is captured so the new one can delegate to it; calling this twice
        // chains the wrappers.
        final Thread.UncaughtExceptionHandler defaultHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (t, e) -> handler.handleUncaughtException(t, e, defaultHandler);
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
    }

    /**
     * Checks if the given event is enabled.
     */
    public final boolean NetworkError(String eventName) {
        // A cached value exists only after a random draw; a missing config, a chance of zero or
        // less, or a chance of 100 or more is evaluated again on each call.
        Boolean enabledInSession = enabledByEvent.get(eventName);
        boolean enabled;
        if (enabledInSession != null) {
            enabled = enabledInSession;
        } else {
            ConsolidatedLoggingSessionSpecification sessionConfig = configAgent.JSONException(eventName);
            if (sessionConfig != null && sessionConfig.disableChancePercentagePerUserSession > 0) {
                // A chance of 100 or more disables the event every time without caching.
                if (sessionConfig.disableChancePercentagePerUserSession >= 100) {
                    enabled = false;
                } else {
                    // Example: chance 30 draws from 0 to 99 and keeps the event on draws 30 to 99,
                    // so it is enabled about 70% of the time, and the result then stays fixed for
                    // that name.
                    enabled = new Random().nextInt(100) >= sessionConfig.disableChancePercentagePerUserSession;
                    enabledByEvent.put(eventName, enabled);
                }
            } else {
                enabled = true;
            }
        }
        if (enabled) {
            // Configuration is fetched again here rather than reused from the session check.
            ConsolidatedLoggingSessionSpecification config = configAgent.JSONException(eventName);
            boolean disableEvent = false;
            if (config != null) {
                if (config.suppressPercentagePerEvent > 0) {
                    if (config.suppressPercentagePerEvent < 100) {
                        // One Random per event name, created on first use.
                        Random r = randomsByEvent.get(eventName);
                        if (r == null) {
                            r = new Random();
                            randomsByEvent.put(eventName, r);
                        }
                        // Example: suppress 25 drops the event on draws 0 to 24, about one call in
                        // four.
                        disableEvent = r.nextInt(100) < config.suppressPercentagePerEvent;
                    } else {
                        disableEvent = true;
                    }
                }
            }
            if (!disableEvent) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scales the color's existing alpha by alpha/255 and keeps RGB; 255 returns the color
     * unchanged and 0 clears the alpha byte.
     */
    public static int JSONException(int color, int alpha) {
        if (alpha == 255) {
            return color;
        } else if (alpha == 0) {
            return color & 0x00FFFFFF;
        } else {
            // The unsigned shift reads the top byte as 0 to 255 even when the int is negative.
            final int colorAlpha = color >>> 24;
            // Maps 0..255 to 0..256 by adding 1 when alpha is 128 or more, so the shift by 8 below
            // approximates division by 255; for example color alpha 200 and alpha 128 give
            // newAlpha 129 and (200*129)>>8 = 100.
            final int newAlpha = alpha + (alpha >> 7);
            final int newColorAlpha = (colorAlpha * newAlpha) >> 8;
            return (color & 0x00FFFFFF) | (newColorAlpha << 24);
        }
    }
}
