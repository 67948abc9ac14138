/*
 * Holds one process-wide PrefsSecureStore. getStore returns null until init runs, and init builds
 * the store without calling load.
 */
package com.netflix.mediaclient.d;

import android.content.Context;

import org.json.JSONException;

public enum SecureStoreHolder
{
	INSTANCE;

	private PrefsSecureStore store;

	public final void init(Context iContext, com.netflix.mediaclient.service.configuration.esn.AuthFailureError esn)
	throws JSONException {
		this.store = new PrefsSecureStore(iContext, esn);
	}

	public final SecureStore getStore() {
		return this.store;
	}
}
