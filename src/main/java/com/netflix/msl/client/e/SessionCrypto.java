package com.netflix.msl.client.e;

import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.util.NoConnectionError;
import com.netflix.mediaclient.util.logV;
import com.netflix.msl.c.ServerError;

/**
 * Define methods to sign/verify/encrypt/decrypt a payload
 */
public interface SessionCrypto {
    /**
     * base method to create a session
     * @param errorHandler where to send error
     * @return the logV to use for that session
     * @throws NotProvisionedException if the device is not provisioned
     * @throws ResourceBusyException if the resource is busy
     */
    logV openSession(NoConnectionError errorHandler) throws NotProvisionedException,
            ResourceBusyException;

    /**
     * base method to sign and encrypt data
     * @param session the session to sign and encrypt with
     * @param errorHandler where to send error
     * @param payload the data to encrypt
     * @return the byte array of the encrypted and signed data
     */
    byte[] encrypt(logV session, NoConnectionError errorHandler, byte[] payload);

    /**
     * base method to sign and decrypt data
     *
     * @param session the session to sign and decrypt with
     * @param errorHandler where to send error
     * @param message the encrypted data to decrypt
     * @param wrappingKey the key to unwrap to decrypt
     * @return the byte array of the decrypted and verified data
     */
    byte[] decrypt(logV session, NoConnectionError errorHandler, byte[] message, byte[] wrappingKey);

    /**
     * base method to verify data
     * @param session the session to sign and verify with
     * @param errorHandler where to send error
     * @param message data encrypted
     * @param signature the verification
     * @return true if verified data
     */
    boolean verify(logV session, NoConnectionError errorHandler, byte[] message, byte[] signature);

    /**
     * base method to sign data
     * @param session the session to sign with
     * @param errorHandler where to send error
     * @param payload the data to sign
     * @param signKey the key to wrap to sign
     * @return the byte array of the signed  data
     */
    byte[] sign(logV session, NoConnectionError errorHandler, byte[] payload, byte[] signKey);

    /**
     * base method to close a session
     * @param session the session to close
     */
    void closeSession(logV session);

    /**
     * Get the MSL crypto key id
     *
     * @return the id. Not null
     */
    @NonNull String getKeyId();

    /**
     * base method to create a session
     * @param serverError a link to a list of keyRequest
     * @param keyRequestData the data to link in the server error
     * @return the logV to use for that session
     */
    logV createSession(ServerError serverError, byte[] keyRequestData);
}
