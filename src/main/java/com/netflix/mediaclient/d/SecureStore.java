/*
 * Minimal string key-value contract, implemented by PrefsSecureStore.
 */
package com.netflix.mediaclient.d;

public interface SecureStore {
	String get(String iString);

	void put(String iString1, String iString2);
}
