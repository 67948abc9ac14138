/*
 * Callback contract receiving a connection together with an input stream opened from it.
 */
package com.netflix.msl.client.c;

import com.netflix.msl.io.logWx;

import java.io.InputStream;

public interface Request {
    void JSONException(logWx connection, InputStream inputStream);
}
