package com.netflix.mediaclient.service.msl;

/**
 * The MSL agent: sends the requests handed to it through MSL.
 */
public interface values {
    void values(com.netflix.mediaclient.c.NetworkError request);

    /** Whether MSL knows the user (holds a user-ID token for it). */
    boolean AuthFailureError(String userId);

    /** Whether the client logs are uploaded through MSL (otherwise as plain web requests). */
    boolean ServerError();
}
