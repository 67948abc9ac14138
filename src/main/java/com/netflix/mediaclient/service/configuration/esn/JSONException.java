package com.netflix.mediaclient.service.configuration.esn;

import android.os.Build;

/**
 * Base of the device's ESN providers. The device model it names is also the model that client
 * logging reports.
 */
public abstract class JSONException implements AuthFailureError {
    /** The device model, as manufacturer_model with spaces replaced. */
    public static String JSONException() {
        return (Build.MANUFACTURER + "_" + Build.MODEL).replace(' ', '_');
    }
}
