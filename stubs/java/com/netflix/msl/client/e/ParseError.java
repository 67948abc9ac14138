// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// client's URL provider, as com.netflix.mediaclient.service.msl.MslEndpoints implements it.
package com.netflix.msl.client.e;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface ParseError {
    /** Opens the connection that a message to this URL travels on. */
    com.netflix.msl.client.c.valueOf NetworkError(String url, Map<String, String> headers, Object tag, List<Object> annotations) throws IOException;

    /** The URL of a path on the server. */
    URL NetworkError(String path);

    /** The URL of a path on the server, as text. */
    String values(String path);

    /** Whether messages can be sent now. */
    boolean NetworkError();

    /** The URL of the MSL endpoint. */
    URL JSONException();

    /** The path of the API. */
    String values();

    /** The path of the client-log upload. */
    String valueOf();
}
