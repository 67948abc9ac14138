package com.netflix.mediaclient.util;

import java.util.List;
import java.util.Map;

/**
 * The reply to a request sent through MSL: its body and its HTTP headers.
 */
public final class logEx {
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public logEx(byte[] body, Map<String, List<String>> headers) {
        this.body = body;
        this.headers = headers;
    }
}
