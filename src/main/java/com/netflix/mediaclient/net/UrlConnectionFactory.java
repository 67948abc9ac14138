package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.android.volley.logIx;
import com.netflix.android.volley.logVx;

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
	public final logIx createNetwork(com.netflix.android.volley.JSONException iRequest, logVx iNetworkInfo, int iInt, String iString) {
		valueOf helper = new valueOf();
		// The int argument is not used; 4 is always passed, and delivery goes through a handler on
		// the main looper.
		return new logIx(iRequest, iNetworkInfo, 4, new com.netflix.android.volley.valueOf(new Handler(Looper.getMainLooper())), iString, helper);
	}

	@Override
	public final com.netflix.msl.client.c.valueOf createConnection(String iString, Map<String, String> iMap, Object iObject)
	throws IOException {
		// Each call builds a new connection, which opens at once and may throw IOException, for
		// example for a malformed URL.
		return new SimpleUrlConnection(iString, iMap, iObject);
	}
}
