package com.netflix.mediaclient.c;

/**
 * Base of the web requests that the agents hand to the network agent to send (see
 * com.netflix.mediaclient.service.b.valueOf).
 */
public abstract class NetworkError {
}
