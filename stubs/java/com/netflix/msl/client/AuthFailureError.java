// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// reply to an API request, as the MSL client hands it to the request.
package com.netflix.msl.client;

public final class AuthFailureError {
    private final byte[] body;

    public AuthFailureError(byte[] body) {
        this.body = body;
    }

    /** The reply body. */
    public byte[] JSONException() {
        return body;
    }
}
