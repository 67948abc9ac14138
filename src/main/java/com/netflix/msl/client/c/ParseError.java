/*
 * Builds a fixed GET ping request, sends it through the inherited send path with tag "PING", and
 * decodes the reply as UTF-8.
 */
package com.netflix.msl.client.c;

import com.netflix.mediaclient.util.ServerError;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class ParseError extends values {
    public ParseError(com.netflix.msl.client.valueOf client) {
        super(client);
    }

    public final void JSONException(com.netflix.msl.i.values payload, String name, com.netflix.msl.g.JSONException messageContext) throws IOException, MslException, MslErrorException {
        // Base URL, GET method, fixed percent-encoded params, and null headers and body.
        ServerError serverError = new ServerError(this.context.getLogTag().Request().values(), "GET", null, "path%3D%5B%27ping%27%5D", null);
        // The five request fields are serialized into one string, and that string becomes the body
        // bytes.
        String body = com.netflix.msl.client.h.valueOf.values(serverError.JSONException, serverError.values, serverError.NetworkError, serverError.AuthFailureError, serverError.valueOf);
        String url = this.context.getLogTag().Request().JSONException().toExternalForm();
        // Sent with a false flag and no annotations; any send failure propagates as IOException or
        // an MSL exception.
        com.netflix.msl.client.AuthFailureError response = values.values(valueOf(url, body.getBytes(StandardCharsets.UTF_8), payload, name, messageContext, Boolean.FALSE, "PING", Collections.emptyList()).NetworkError);
        new String(response.JSONException(), StandardCharsets.UTF_8);
    }
}
