// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// HTTP connection an MSL message travels on, as com.netflix.mediaclient.net.SimpleUrlConnection
// implements it.
package com.netflix.msl.client.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface valueOf {
    OutputStream getOutputStream() throws IOException;

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> getHeaderFields();

    void disconnect();
}
