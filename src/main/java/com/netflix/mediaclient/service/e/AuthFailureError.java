/*
 * Starts client logging and fills it with device context. AuthFailureError creates and starts a
 * logging session, then NetworkError adds device, OS level, time zone offset, screen size, app and
 * SDK versions, engagement state and a stored Esn value. Finally a stored crash report is logged,
 * and it is logged once at most because ParseError.JSONException removes it after reading.
 * ensurePftSession may first open a RunTest session when both test preferences are set; pftSession
 * is static, so a new one is opened only while it is still null.
 */
package com.netflix.mediaclient.service.e;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.GameAppVersion;
import com.netflix.cl.model.context.game.GameSdkVersion;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.event.session.action.pft.RunTest;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.model.pft.RunType;
import com.netflix.mediaclient.util.CryptoUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Date;

public final class AuthFailureError {
    private static Long pftSession;

    /**
     * Synchronized on the class, so two calls of this method cannot interleave session start and
     * context setup; the started session is returned to the caller.
     */
    public static synchronized Request$ResourceLocationType AuthFailureError(@NonNull Context context) {
        Request$ResourceLocationType loggingSession = new Request$ResourceLocationType();
        Logger logger = Logger.INSTANCE;
        logger.start(loggingSession);
        NetworkError(context);
        // Reading also removes the stored report, so a later call finds nothing; a report is
        // logged only when its AuthFailureError() value is non-null.
        com.netflix.mediaclient.service.user.values lastCrash = ParseError.JSONException(context);
        if (lastCrash != null && lastCrash.AuthFailureError() != null) {
            logger.logEvent(new LastAppCrashed(lastCrash.toString()));
        }
        return loggingSession;
    }

    public static void NetworkError(@NonNull Context context) {
        // Any test session is started before the contexts below are added.
        ensurePftSession(context);
        Logger logger = Logger.INSTANCE;
        logger.addContext(new Device(com.netflix.mediaclient.service.configuration.esn.JSONException.JSONException()));
        logger.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        // Offset in milliseconds for the current instant, so daylight saving is included; for
        // example UTC+2 gives 7200000.
        logger.addContext(new TimeZone((long) java.util.TimeZone.getDefault().getOffset(new Date().getTime())));

        DisplayMetrics displayMetrics = com.netflix.mediaclient.util.valueOf.NetworkError(context);
        // The helper may return null, and then no ScreenResolution context is added.
        if (displayMetrics != null) {
            logger.addContext(new ScreenResolution((long) displayMetrics.widthPixels, (long) displayMetrics.heightPixels));
        }
        logger.addContext(new GameAppVersion(CryptoUtils.getAppVersionName(context)));
        logger.addContext(new GameSdkVersion("0.8.2+552.afc87951"));
        logger.addContext(new EngagementState(EngagementType.active));
        String esn = PreferenceUtils.getString(context, "nf_drm_esn", null);
        // Only a stored, non-blank value is added as Esn context.
        if (StringUtils.isNotBlank(esn)) {
            logger.addContext(new Esn(esn));
        }
    }

    private static void ensurePftSession(Context context) {
        String pftScenario = PreferenceUtils.getString(context, "pft_scenario", null);
        String pftRunId = PreferenceUtils.getString(context, "pft_id", null);
        new StringBuilder("pftSession ").append(pftSession).append(" pftRunId ").append(pftRunId).append(" pftScenario: ").append(pftScenario);
        boolean isTesting = false;
        // Both pft_scenario and pft_id must be present; either one alone means no test run.
        if ((pftScenario != null) && (pftRunId != null)) {
            isTesting = true;
        }
        // The static field keeps the first session id, so while it is set no other RunTest session
        // is started.
        if ((pftSession == null) && isTesting) {
            // RunType.development with the stored run id and scenario; the remaining fields are
            // left null.
            RunTest runTest = new RunTest(null, null, RunType.development, pftRunId, pftScenario, null, null);
            pftSession = Logger.INSTANCE.startSession(runTest);
        }
    }
}
