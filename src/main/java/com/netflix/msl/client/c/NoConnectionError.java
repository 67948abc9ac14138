/*
 * Base for senders sharing one client context: it waits for a pending channel result, handles
 * error messages, and returns the body with headers.
 */
package com.netflix.msl.client.c;

import com.netflix.mediaclient.util.logDx;
import com.netflix.mediaclient.util.logEx;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.e.TimeoutError;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public abstract class NoConnectionError {
    public final com.netflix.msl.client.valueOf context;

    public NoConnectionError(com.netflix.msl.client.valueOf client) {
        this.context = client;
    }

    /**
     * Precondition: both the future and the connection on the holder are set. The call blocks
     * until the channel is ready.
     */
    public final logEx AuthFailureError(com.netflix.msl.client.valueOf.NetworkError networkError) throws MslException, IOException, MslErrorException {
        com.netflix.msl.e.NoConnectionError noConnectionError;
        try {
            TimeoutError.ParseError parseError = networkError.JSONException.get();
            if (parseError != null) {
                noConnectionError = parseError.NetworkError;
            } else {
                // A completed future with a null result is treated as a programming error, not as
                // an I/O failure.
                throw new IllegalStateException("No MslChannel");
            }
        } catch (ExecutionException e) {
            // Unwraps the future's failure: MslException and RuntimeException are rethrown as they
            // are, while any other cause, including IOException, is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof MslException) {
                throw ((MslException) cause);
            } else if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            } else {
                throw new RuntimeException(cause);
            }
        } catch (InterruptedException e2) {
            throw new RuntimeException(e2);
        }
        com.netflix.msl.e.values mslError = noConnectionError.JSONException();
        // A non-null error means the reply is an error message. A matching handler runs when one
        // exists, otherwise the error's own NetworkError() runs, and MslErrorException is thrown
        // in both cases, so no body is returned.
        if (mslError != null) {
            com.netflix.msl.client.valueOf client = this.context;
            mslError.NoConnectionError();
            com.netflix.msl.client.d.ErrorHandler handler = com.netflix.msl.client.d.values.values(mslError, client);
            if (handler == null) {
                mslError.NetworkError();
            } else {
                handler.handleError();
            }
            throw new MslErrorException(mslError);
        }
        byte[] body = logDx.AuthFailureError(noConnectionError);
        Request$ResourceLocationType connection = networkError.valueOf;
        noConnectionError.ServerError();
        // Headers are looked up with ServerError() as the key; a key the connection never recorded
        // yields an empty map.
        return new logEx(body, connection.valueOf(noConnectionError.ServerError()));
    }
}
