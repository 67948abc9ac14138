// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: a
// public key of the MSL server as the MSL client is given it (its algorithm, the key as base64 DER,
// and the key set it belongs to), as com.netflix.mediaclient.service.msl.MslKeys makes them. The
// plain transport of the stand-in verifies nothing with it.
package com.netflix.msl.client.e;

public final class values {
    public enum values_2 {
        ECC
    }

    public enum JSONException {
        SHARKBOOT,
        SHARKBOOT_TEST
    }

    private final values_2 algorithm;
    private final String key;
    private final JSONException keySet;

    public values(values_2 algorithm, String key, JSONException keySet) {
        this.algorithm = algorithm;
        this.key = key;
        this.keySet = keySet;
    }
}
