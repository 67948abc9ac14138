package com.netflix.mediaclient.service.b;

/**
 * Sends the web requests handed to it; the outcome goes to the request's own callbacks. The network
 * agent is one, and it is the sender of the GraphQL engine.
 */
public interface valueOf {
    void values(com.netflix.mediaclient.c.NetworkError request);
}
