package com.netflix.mediaclient.service.webclient;

/**
 * The web client's side of a plain web request: the network agent hands it to each request when it
 * sends it (TaggedRequest keeps it). The requests in this build ask it nothing.
 */
public interface JSONException {
}
