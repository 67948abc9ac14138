package com.netflix.mediaclient.net;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The HTTP client of the network layer: plain connections, the Volley queue, and the connections
 * that MSL messages travel on.
 */
public interface values {
    HttpURLConnection openConnection(URL url) throws IOException;

    RequestQueue createNetwork(Cache cache, Network network, int threadPoolSize, String name);

    com.netflix.msl.client.c.valueOf createConnection(String url, Map<String, String> headers, Object tag) throws IOException;
}
