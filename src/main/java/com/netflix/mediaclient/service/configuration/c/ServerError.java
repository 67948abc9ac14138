/*
 * Holds the process-wide crypto provider singleton and a config data value. NetworkError creates
 * the instance and starts it. valueOf and values return that instance, and both return null until
 * NetworkError has succeeded.
 */
package com.netflix.mediaclient.service.configuration.c;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.webclient.model.leafs.NgpConfigData;

public final class ServerError {
    private static valueOf instance;
    public NgpConfigData AuthFailureError;

    public static synchronized valueOf valueOf(NoConnectionError cryptoLevel) {
        if (cryptoLevel != NoConnectionError.WIDEVINE_L3) {
            // Any level other than WIDEVINE_L3, null included, throws IllegalStateException.
            throw new IllegalStateException("Legacy crypto provider is not supported");
        }
        return instance;
    }

    public static synchronized valueOf values() {
        return instance;
    }

    public static synchronized void NetworkError(Context context, AuthFailureError errorReporter, ConfigurationAgent configurationAgent, com.netflix.mediaclient.android.app.AppVisibility networkError, valueOf.AuthFailureError listener) throws UnsupportedSchemeException {
        // Only the first successful initialisation counts; later calls with other arguments are
        // ignored.
        if (instance != null) {
            return;
        }

        // If the constructor throws UnsupportedSchemeException, instance stays null, so a later
        // call can try again.
        instance = new VolleyError(context, configurationAgent, listener, errorReporter, networkError);
        instance.Request$ResourceLocationType();
    }

    @Override
    public final String toString() {
        return "ConfigData{, ngpConfig=" + this.AuthFailureError + '}';
    }
}
