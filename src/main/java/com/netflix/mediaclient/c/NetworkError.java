package com.netflix.mediaclient.c;

/**
 * Base of the web requests that the agents hand to the network agent to send (see
 * com.netflix.mediaclient.service.b.valueOf).
 */
public abstract class NetworkError {
    private byte[] body;

    /** The body to send, for the requests that are handed theirs (the client-log uploads). */
    public final void setBody(byte[] body) {
        this.body = body;
    }

    public final byte[] getBody() {
        return body;
    }
}
