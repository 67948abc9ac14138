/*
 * Adapts an HttpURLConnection to an interface in com.netflix.msl.client.c. The constructor opens
 * the connection and sets the headers, and callers write the body through getOutputStream. The
 * stream from getInputStream connects only on its first read. That first read shares the
 * inputStream field with buildResponse. On a status of 400 or more, the error body is read into a
 * NetworkResponse and thrown as a wrapped ServerError.
 */
package com.netflix.mediaclient.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SimpleUrlConnection
implements com.netflix.msl.client.c.valueOf {
	private final String url;
	private final Object tag;
	private HttpURLConnection connection;
	private InputStream inputStream;

	public SimpleUrlConnection(String iString, Map<String, String> iMap, Object iObject)
	throws IOException {
		this.url = iString;
		this.tag = iObject;
		this.connection = ((HttpURLConnection)new URL(iString).openConnection());
		// Sends the body in 1024-byte chunks, so it is not buffered whole and no Content-Length
		// has to be known beforehand.
		this.connection.setChunkedStreamingMode(1024);
		// Allows a request body to be written, and HttpURLConnection then sends POST instead of
		// its default GET.
		this.connection.setDoOutput(true);
		if (iMap != null) {
			for (Map.Entry<String, String> entry : iMap.entrySet()) {
				this.connection.addRequestProperty(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Reads whatever stream is in inputStream to its end. With no stream it returns only the
	 * status code, a null body and an empty header map.
	 */
	private NetworkResponse buildResponse()
	throws IOException {
		int responseCode = this.connection.getResponseCode();
		TreeMap<String, String> treeMap = new TreeMap<>();
		if (this.inputStream == null) {
			return new NetworkResponse(responseCode, null, treeMap, false);
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] arrayOfByte = new byte[1024];
		int b;
		while ((b = this.inputStream.read(arrayOfByte, 0, 1024)) != -1) {
			byteArrayOutputStream.write(arrayOfByte, 0, b);
		}
		byteArrayOutputStream.flush();
		// A header with several values keeps only the last one. The status line has no name and
		// is left out.
		for (Map.Entry<String, List<String>> entry : this.connection.getHeaderFields().entrySet()) {
			if (entry.getKey() == null) {
				continue;
			}
			for (String str : entry.getValue()) {
				treeMap.put(entry.getKey(), str);
			}
		}
		return new NetworkResponse(responseCode, byteArrayOutputStream.toByteArray(), treeMap, false);
	}

	@Override
	public final OutputStream getOutputStream()
	throws IOException {
		return this.connection.getOutputStream();
	}

	@Override
	public final Map<String, List<String>> getHeaderFields() {
		return this.connection.getHeaderFields();
	}

	@Override
	public final void disconnect() {
		this.connection.disconnect();
	}

	@Override
	public final InputStream getInputStream() {
		return new InputStream() {
			private IOException error;

			@Override
			public final int read()
			throws IOException {
				ensureConnected();
				return inputStream.read();
			}

			@Override
			public final int read(byte[] iArrayOfByte, int iInt1, int iInt2)
			throws IOException {
				ensureConnected();
				return inputStream.read(iArrayOfByte, iInt1, iInt2);
			}

			private void ensureConnected()
			throws IOException {
				// The fetch is tried once, and a failure is kept, so every later read throws the
				// same exception instead of retrying.
				if ((SimpleUrlConnection.this.inputStream == null) && (this.error == null)) {
					try {
						SimpleUrlConnection.this.inputStream = SimpleUrlConnection.this.connection.getInputStream();
						Log.d("nf_SimpleUrlConnectionr", "getInputStream::init: url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, SimpleUrlConnection.this.connection.getResponseCode());
					}
					catch (IOException localIOException) {
						Log.e("nf_SimpleUrlConnectionr", String.format("getInputStream::init: failed, url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, SimpleUrlConnection.this.connection.getResponseCode()), localIOException);
						if (SimpleUrlConnection.this.connection.getResponseCode() >= 400) {
							// getErrorStream can return null when the server sent no body, and
							// buildResponse then produces a response with a null body.
							SimpleUrlConnection.this.inputStream = SimpleUrlConnection.this.connection.getErrorStream();
							this.error = new WrappedVolleyIOException(new ServerError(SimpleUrlConnection.this.buildResponse()));
						} else {
							// Failures with a status below 400 are rethrown unchanged on this and
							// every later read.
							this.error = localIOException;
						}
					}
				}
				if (this.error != null) {
					throw this.error;
				}
			}
		};
	}
}
