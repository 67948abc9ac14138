/*
 * Supplies networking parts. It opens raw connections from a URL, builds a Volley RequestQueue,
 * and wraps requests for the client interface in SimpleUrlConnection, which handles the HTTP error
 * bodies.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class UrlConnectionFactory
implements values {
	private final Context context;

	public UrlConnectionFactory(Context iContext) {
		this.context = iContext;
	}

	@Override
	public final HttpURLConnection openConnection(URL iURL)
	throws IOException {
		return (HttpURLConnection)iURL.openConnection();
	}

	@Override
	public final RequestQueue createNetwork(Cache iRequest, Network iNetworkInfo, int iInt, String iString) {
		// The queue always runs 4 network threads, whatever int is passed, and posts results to
		// the main thread through its Looper.
		return new RequestQueue(iRequest, iNetworkInfo, 4, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
	}

	@Override
	public final com.netflix.msl.client.c.valueOf createConnection(String iString, Map<String, String> iMap, Object iObject)
	throws IOException {
		return new SimpleUrlConnection(iString, iMap, iObject);
	}
}
