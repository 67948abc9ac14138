package com.netflix.mediaclient.service.configuration.c;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;

import java.util.UUID;

/**
 * The device's Widevine crypto provider: the Widevine MediaDrm (valueOf_3, which throws
 * UnsupportedSchemeException on a device without Widevine), set up at the level that a subclass
 * gives it (NetworkError()). ServerError.NetworkError makes it, for the device authentication
 * (deviceauth/drm/DrmManagerFactory), and its listener hears once it is set up, or that the DRM
 * refused the level.
 */
public abstract class TimeoutError implements com.netflix.mediaclient.service.deviceauth.drm.DrmManager {
    private static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    protected final MediaDrm valueOf_3;
    private final valueOf.AuthFailureError listener;
    private final com.netflix.mediaclient.service.configuration.c.AuthFailureError errorReporter;
    private final NoConnectionError cryptoLevel;

    protected TimeoutError(Context context, NoConnectionError cryptoLevel, ConfigurationAgent configurationAgent, valueOf.AuthFailureError listener, com.netflix.mediaclient.service.configuration.c.AuthFailureError errorReporter, AppVisibility appVisibility) throws UnsupportedSchemeException {
        this.valueOf_3 = new MediaDrm(WIDEVINE);
        this.listener = listener;
        this.errorReporter = errorReporter;
        this.cryptoLevel = cryptoLevel;
    }

    /** Sets the MediaDrm to the provider's level. */
    public abstract void NetworkError();

    @Override
    public final void Request$ResourceLocationType() {
        try {
            NetworkError();
        } catch (IllegalStateException e) {
            errorReporter.AuthFailureError(com.netflix.mediaclient.service.error.a.values.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e);
            listener.onError(CommonStatus.drmFailureMediadrmStateException);
            return;
        }
        listener.onReady();
    }

    @Override
    public final NoConnectionError AuthFailureError() {
        return cryptoLevel;
    }

    /** None: the MSL stand-in encrypts nothing, so it makes no crypto context of the device. */
    @Override
    public final com.netflix.msl.c.ServerError values() {
        return null;
    }
}
