package com.netflix.mediaclient.service.msl;

/**
 * A key pair of the MSL client: the device's crypto provider that it rests on, known by the
 * provider's crypto level, which MslCallbacks keeps its key pairs under.
 */
public final class valueOf implements com.netflix.msl.client.e.NetworkError {
    private final com.netflix.mediaclient.service.configuration.c.valueOf cryptoProvider;

    public valueOf(com.netflix.mediaclient.service.configuration.c.valueOf cryptoProvider) {
        this.cryptoProvider = cryptoProvider;
    }

    /** The id of the key pair: the name of its provider's crypto level. */
    public String AuthFailureError() {
        return cryptoProvider.AuthFailureError().name();
    }
}
