/*
 * Fills in the hooks of the parent valueOf class, each built from the client kept in the inherited
 * values field. One hook returns a constant, one wraps a value, one resolves through a helper, and
 * the last sends a ping.
 */
package com.netflix.msl.client.b;

import androidx.annotation.NonNull;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.c.ParseError;
import com.netflix.msl.d.NoConnectionError;
import com.netflix.msl.d.ServerError;
import com.netflix.msl.d.getLogTag;
import com.netflix.msl.d.values;

import java.io.IOException;

public final class NetworkError extends valueOf {
    public NetworkError(com.netflix.msl.client.valueOf client) {
        super(client);
    }

    @Override
    public final ServerError AuthFailureError() {
        // Returns a shared constant, so every call yields the same instance.
        return NoConnectionError.ParseError;
    }

    @Override
    public final values JSONException() {
        // Wraps the value from logV().values() first in the l10n AuthFailureError and then in
        // getLogTag.
        return new getLogTag(new com.netflix.mediaclient.util.l10n.AuthFailureError(this.values.logV().values()));
    }

    @Override
    public final com.netflix.msl.d.JSONException NetworkError() throws MslEntityAuthException, MslCryptoException {
        // Delegates to a helper given logV(); any entity-auth or crypto exception from it
        // propagates unchanged.
        return com.netflix.mediaclient.b.valueOf.JSONException(this.values.logV());
    }

    @Override
    public final void valueOf(@NonNull com.netflix.msl.j.NoConnectionError noConnectionError, @NonNull com.netflix.msl.client.NetworkError networkError, @NonNull String name) throws MslErrorException, IOException, MslException {
        // Builds a message context from the client's TimeoutError, VolleyError values, the given
        // noConnectionError and logV values, then sends ParseError's ping through it.
        new ParseError(this.values).JSONException(networkError, name, new com.netflix.msl.g.NetworkError(this.values.TimeoutError(), this.values.VolleyError().values(), noConnectionError, this.values.logV().values(), null));
    }
}
