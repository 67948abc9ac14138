/*
 * Declares operations that take request pieces (URL, method string, headers, params, body bytes,
 * annotation lists, message context) and return strings, JSON objects or logEx results. Most of
 * them can throw the MSL exception types as well as I/O or JSON exceptions, so every caller must
 * handle those checked failures.
 */
package com.netflix.msl.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.util.TimeoutError;
import com.netflix.mediaclient.util.logEx;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface ServerError {
    boolean NoConnectionError();

    void ParseError();

    /**
     * The result is nullable, so callers must handle an absent value for the given non-null key.
     */
    @Nullable
    com.netflix.msl.j.NoConnectionError AuthFailureError(@NonNull String key);

    /**
     * Declared to fail with JSON or encoding exceptions when the byte input cannot be read.
     */
    AuthFailureError AuthFailureError(byte[] data) throws org.json.JSONException, UnsupportedEncodingException;

    String JSONException(String url, String method, Map<String, String> headers, String params, String body) throws org.json.JSONException;

    @NonNull
    org.json.JSONObject JSONException(org.json.JSONObject request, List<Object> annotations) throws MslException, MslErrorException, IOException, org.json.JSONException;

    @NonNull
    logEx JSONException(String url, byte[] body, Map<String, String> headers, String key, com.netflix.msl.g.JSONException messageContext, Boolean flag, Object tag, List<Object> annotations, boolean firstOption, boolean secondOption) throws IOException, MslException, MslErrorException;

    @NonNull
    logEx NetworkError(@NonNull byte[] body, @Nullable Map<String, String> headers, @Nullable String key, @Nullable com.netflix.msl.g.JSONException messageContext, @Nullable List<Object> annotations) throws IOException, MslException, MslErrorException;

    boolean NetworkError(@NonNull String first, @NonNull String second);

    @NonNull
    org.json.JSONObject NetworkError(@Nullable Long first, @Nullable Long second, @Nullable byte[] data) throws org.json.JSONException;

    TimeoutError Request$ResourceLocationType();

    void valueOf(String first, String second) throws MslException;

    @NonNull
    org.json.JSONObject valueOf(String url, org.json.JSONObject request, List<Object> annotations) throws MslException, MslErrorException, IOException, org.json.JSONException;

    @NonNull
    org.json.JSONObject values(@Nullable Long first, @Nullable Long second) throws org.json.JSONException;
}
