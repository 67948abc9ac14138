/*
 * A TimeoutError crypto provider fixed to WIDEVINE_L3 that passes its other constructor arguments
 * through unchanged. Its NetworkError hook hands the inherited valueOf_3 to
 * util.logVx.NetworkError.
 */
package com.netflix.mediaclient.service.configuration.c;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.service.configuration.ConfigurationAgent;

public final class VolleyError extends TimeoutError {
    public VolleyError(Context context, ConfigurationAgent configurationAgent, valueOf.AuthFailureError listener, com.netflix.mediaclient.service.configuration.c.AuthFailureError errorReporter, com.netflix.mediaclient.android.app.AppVisibility networkError) throws UnsupportedSchemeException {
        // Any UnsupportedSchemeException raised by the superclass constructor propagates to the
        // caller.
        super(context, NoConnectionError.WIDEVINE_L3, configurationAgent, listener, errorReporter, networkError);
    }

    @Override
    public final void NetworkError() {
        com.netflix.mediaclient.util.logVx.NetworkError(valueOf_3);
    }
}
