package com.netflix.mediaclient.service.configuration.esn;

import android.content.Context;

import com.netflix.mediaclient.d.NoConnectionError;
import com.netflix.mediaclient.service.configuration.c.logD;
import com.netflix.mediaclient.util.ParseError;

/**
 * Creates the key provider through a reflectively resolved factory and wraps its data
 * into an {@link AuthFailureError} implementation.
 */
public final class NetworkError {
    private JSONException mAuthFailureError;
    private Context mContext;
    public NetworkError(Context context, ParseError requestBase, logD configurationListener) throws IllegalStateException {
        mContext = context;
        // construct the instance of AuthFailureError through its reflectively resolved factory class
        com.netflix.msl.b.AuthFailureError keyProviderFactory;
        try {
            // The factory class is resolved at runtime, and its static no-argument method is
            // invoked with a null receiver.
            keyProviderFactory = (com.netflix.msl.b.AuthFailureError) ((Class<?>) NoConnectionError.values(40, 112, (char) 34279))
                    .getMethod("NetworkError").invoke(null);
        } catch (Throwable e) {
            // Reflection wraps the factory's own exception in InvocationTargetException, so its
            // cause is rethrown to surface the real error.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // construct the wrapper from the key data of this instance
        byte[] mslKeysData = keyProviderFactory.JSONException().getBytes();
        mAuthFailureError = new valueOf(mslKeysData, requestBase, configurationListener);
    }

    /**
     * The context is applied before the second call, and every call returns the same instance.
     */
    public final AuthFailureError NetworkError() {
        mAuthFailureError.JSONException(mContext);
        mContext.getPackageName();
        mAuthFailureError.NoConnectionError();
        return mAuthFailureError;
    }

    // Rethrows the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any throwable, checked or not, leaves without a throws clause.
        throw (T) thrown;
    }
}
