/*
 * Persists string pairs as one JSON object, which is encrypted, encoded and written under the
 * preference key "pref_secure_store". load must run first: it builds the cipher helper, then
 * reads, decrypts and parses the stored JSON, and uses an empty object when nothing is readable.
 * get and put encode or decode one value at a time. A put that passes its comparison check
 * triggers save, which writes the whole object again.
 */
package com.netflix.mediaclient.d;

import android.content.Context;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.widget.ExpandableListView;

import com.netflix.mediaclient.util.EventSender;
import com.netflix.mediaclient.util.NetworkError;
import com.netflix.mediaclient.util.logDx;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsSecureStore
extends values {
	/**
	 * Set by load and used by readPrefs and save, so load has to run before either of them.
	 */
	private valueOf crypto;
	private JSONObject json;

	public PrefsSecureStore(Context iContext, com.netflix.mediaclient.service.configuration.esn.AuthFailureError esn)
	throws JSONException {
		super(iContext, esn);
	}

	@Override
	public final void load()
	throws JSONException {
		try {
			com.netflix.mediaclient.service.configuration.esn.AuthFailureError esn = NetworkError_3;
			valueOf loaded;
			try {
				Object[] args = {esn};
				float length = PointF.length(0.0f, 0.0f);
				double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				// Creates the crypto helper from a class resolved at runtime
				loaded = (valueOf)((Class<?>)NoConnectionError.values((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 39,
						degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
						(char)(ExpandableListView.getPackedPositionGroup(0L) + 3862)))
						.getDeclaredConstructor(com.netflix.mediaclient.service.configuration.esn.AuthFailureError.class)
						.newInstance(args);
			}
			catch (Throwable t) {
				// Reflective construction wraps the constructor's own failure, so its cause is
				// thrown instead whenever one exists.
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			this.crypto = loaded;
			String string = readPrefs(AuthFailureError);
			if (EventSender.AuthFailureError(string)) {
				this.json = new JSONObject(string);
				return;
			}
			this.json = new JSONObject();
		}
		catch (Throwable t) {
			// rethrow lets checked failures such as IOException or GeneralSecurityException escape
			// load, although only JSONException is declared.
			throw rethrow(t);
		}
	}

	@Override
	public final synchronized String get(String iString) {
		if (iString == null) {
			return null;
		}
		// A missing key and a value that fails to decode both give null.
		String string = (String)this.json.opt(iString);
		if (string == null) {
			return null;
		}
		try {
			return new String(NetworkError.valueOf(string), "UTF-8");
		}
		catch (Throwable t) {
			return null;
		}
	}

	@Override
	public final synchronized void put(String iString, String iString2) {
		if (iString == null) {
			return;
		}
		if (iString2 == null) {
			return;
		}
		try {
			iString2 = NetworkError.valueOf(iString2.getBytes());
			// The pair is stored and saved only when this comparison reports false, and any
			// failure, including one inside save, is silently dropped.
			if (!EventSender.NetworkError(iString2, (String)this.json.opt(iString))) {
				this.json.put(iString, iString2);
				save();
				return;
			}
		}
		catch (Throwable t) {
			return;
		}
	}

	@Override
	public final synchronized void save()
	throws JSONException, IOException, GeneralSecurityException {
		String string = NetworkError.valueOf(this.crypto.NetworkError(this.json.toString().getBytes()));
		logDx.AuthFailureError(AuthFailureError, "pref_secure_store", string);
	}

	@Override
	public final synchronized String readPrefs(Context iContext) {
		String string = logDx.JSONException(iContext, "pref_secure_store", null);
		if (!EventSender.NetworkError(string)) {
			try {
				string = new String(this.crypto.values(NetworkError.valueOf(string)), "UTF8");
				return string;
			}
			catch (Throwable t) {
				// A stored blob that cannot be decrypted makes the logDx.valueOf call on the key
				// and makes the result null, so load starts from an empty object.
				logDx.valueOf(iContext, "pref_secure_store");
				return null;
			}
		}
		return null;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
