/*
 * Creates a string map preloaded with one entry; for example, keyVersion 3 becomes {"keyVersion":
 * "3"}.
 */
package com.netflix.msl.client.c;

import java.util.HashMap;

public class NetworkError$1 extends HashMap<String, String> {
    public final NetworkError networkError;
    /**
     * Also kept as an int beside its decimal string entry in the map.
     */
    public final int keyVersion;

    public NetworkError$1(NetworkError networkError, int keyVersion) {
        this.networkError = networkError;
        this.keyVersion = keyVersion;
        put("keyVersion", Integer.toString(keyVersion));
    }
}
