/*
 * Holds two fixed `values` entries, each built at class load from the ECC type, an encoded string
 * and a tag: one tagged SHARKBOOT, the other SHARKBOOT_TEST. getKeyPair(test) picks one of them
 * and returns the same shared instance on every call.
 */
package com.netflix.mediaclient.service.msl;

public final class MslKeys {
    /**
     * The encoded text is passed unchanged to the constructor.
     */
    private static final com.netflix.msl.client.e.values eccKeys = new com.netflix.msl.client.e.values(com.netflix.msl.client.e.values.values_2.ECC, "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4mXYZP8delt7ZUr1sL/h8/Uwg+KrKi65YsfLuWpV/Z6hUQ5t45c7BQpNQZ1+JfMh9vUTdZHeiJf2dk/0rR+1Ug==", com.netflix.msl.client.e.values.JSONException.SHARKBOOT);
    private static final com.netflix.msl.client.e.values eccTestKeys = new com.netflix.msl.client.e.values(com.netflix.msl.client.e.values.values_2.ECC, "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEKX2J2nMFuFJOGlFEWikMsSMW5Eiy3/JlLIE61a9/qwRPaU44XN8/PykRgneT6h3KNrjSmSstr7bGzYYUSK6WVg==", com.netflix.msl.client.e.values.JSONException.SHARKBOOT_TEST);

    public static com.netflix.msl.client.e.values getKeyPair(boolean test) {
        // true selects the SHARKBOOT_TEST entry, and false selects the SHARKBOOT entry.
        if (test) {
            return eccTestKeys;
        }
        return eccKeys;
    }
}
