package com.netflix.mediaclient.service.msl;

/**
 * Names the user on whose behalf an MSL request is sent.
 */
public interface MSLUserCredentialRegistry {
    /**
     * @return the user id
     */
    String AuthFailureError();
}
