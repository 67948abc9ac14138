/*
 * Connection that opens streams through the location type, tracks every opened stream, and lets
 * response headers be fetched later by input-stream hash code. A stream is only findable after its
 * input stream has been requested, because registration happens at that moment. The header
 * callback runs only on a successful lookup.
 */
package com.netflix.msl.client.c;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.io.logWx;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request$ResourceLocationType implements logWx {
    /**
     * Holds every stream opened by this connection, guarded by synchronizing on the list itself.
     */
    private final List<valueOf> streams = new ArrayList<>();
    /**
     * Keyed by hashCode() of the buffered InputStream handed out; an entry appears only once the
     * input stream is first requested.
     */
    private final Map<Integer, valueOf> streamsById = new HashMap<>();
    private final com.netflix.msl.client.e.Request$ResourceLocationType type;
    private final URL url;
    private final Map<String, String> extraHeaders;
    private final Object tag;
    private final List<Object> annotations;
    /**
     * Optional; when it is null, headers are only logged.
     */
    private final AuthFailureError callback;

    public Request$ResourceLocationType(@NonNull com.netflix.msl.client.e.Request$ResourceLocationType type, @Nullable AuthFailureError callback, @NonNull URL url, @Nullable List<Object> annotations) {
        this(type, callback, url, null, annotations);
    }

    public Request$ResourceLocationType(@NonNull com.netflix.msl.client.e.Request$ResourceLocationType type, @Nullable AuthFailureError callback, @NonNull URL url, @Nullable Map<String, String> headers, @Nullable List<Object> annotations) {
        this(type, callback, url, headers, null, annotations);
    }

    public Request$ResourceLocationType(@NonNull com.netflix.msl.client.e.Request$ResourceLocationType type, @Nullable AuthFailureError callback, @NonNull URL url, @Nullable Map<String, String> headers, @Nullable Object tag, @Nullable List<Object> annotations) {
        // Only the URL is checked; type and the other arguments are stored as given.
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.type = type;
        this.url = url;
        extraHeaders = headers;
        this.tag = tag;
        this.annotations = annotations;
        this.callback = callback;
    }

    /**
     * Ignores a null map; otherwise passes each header's value list to the logging helper.
     */
    private static void logHeaders(Map<String, List<String>> map) {
        if (map != null) {
            map.size();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                entry.getKey();
                com.netflix.msl.client.h.valueOf.JSONException(entry.getValue());
            }
        }
    }

    /**
     * Calls AuthFailureError() on each stream opened so far. The lock means a stream opened
     * concurrently either waits or is included.
     */
    public final void valueOf() {
        synchronized (streams) {
            for (valueOf stream : streams) {
                stream.AuthFailureError();
            }
        }
    }

    @Override
    public final logWx.NetworkError JSONException() throws IOException {
        // The stream opens immediately and is registered before the wrapper is returned, so
        // valueOf() reaches it even if it is never read.
        final valueOf stream = type.Request().NetworkError(url.toString(), extraHeaders, tag, annotations);
        synchronized (streams) {
            streams.add(stream);
        }
        return new logWx.NetworkError() {
            // Cached so repeated calls return the same object, keeping the hash key used in
            // streamsById stable.
            public InputStream inputStream = null;

            @Override
            public final InputStream JSONException() throws IOException {
                if (inputStream == null) {
                    inputStream = new BufferedInputStream(stream.values());
                    // Remember the stream by the hash of the returned input so its headers can be looked up later
                    synchronized (Request$ResourceLocationType.NetworkError(Request$ResourceLocationType.this)) {
                        Request$ResourceLocationType.NetworkError(Request$ResourceLocationType.this).put(this.inputStream.hashCode(), stream);
                    }
                }
                return this.inputStream;
            }

            @Override
            public final OutputStream NetworkError() throws IOException {
                // Not cached: each call asks the stream again.
                return stream.NetworkError();
            }
        };
    }

    @Override
    @NonNull
    public final String toString() {
        // The output includes URL, tag and annotations, but not headers.
        StringBuilder stringBuilder = new StringBuilder("MslUrlHttpURLConnectionImpl{");
        stringBuilder.append("mUrl=");
        stringBuilder.append(this.url);
        stringBuilder.append(", mTag=");
        stringBuilder.append(this.tag);
        stringBuilder.append(", mAnnotations=");
        stringBuilder.append(this.annotations);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * With an unknown id it returns a fresh empty map and neither calls the callback nor logs.
     * Otherwise the callback sees the same map that is logged and returned.
     */
    public final Map<String, List<String>> valueOf(int streamId) {
        valueOf stream = streamsById.get(streamId);
        if (stream == null) {
            return new HashMap<>();
        }
        Map<String, List<String>> headers = stream.valueOf();
        AuthFailureError headerCallback = this.callback;
        if (headerCallback != null) {
            headerCallback.NetworkError(headers);
        }
        logHeaders(headers);
        return headers;
    }

    @Override
    public final void NetworkError(int streamId) {
    }

    /**
     * Exposes the live map, which the anonymous wrapper uses both as its lock and as its store.
     */
    public static Map NetworkError(Request$ResourceLocationType connection) {
        return connection.streamsById;
    }
}
