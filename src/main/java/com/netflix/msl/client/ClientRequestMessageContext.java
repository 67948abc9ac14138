/*
 * Holds the settings of one outgoing client request in final fields and answers the valueOf
 * interface callbacks from them. Instances come only from the nested builder, whose build() hands
 * its fields to the private constructor. That constructor applies defaults: encrypted and
 * integrity protected become true, non-replayable becomes false, and a null service-token map
 * becomes an empty map. Most callbacks return one stored field. JSONException(output) writes the
 * payload, values() asks the key-request provider for at most one item, and the rest are fixed
 * answers or no-ops.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.ParseError;
import com.netflix.msl.e.VolleyError;
import com.netflix.msl.io.logWx;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok's equals and hashCode compare every field, including the payload array by content.
 */
@EqualsAndHashCode
@ToString
public final class ClientRequestMessageContext implements com.netflix.msl.e.valueOf {
    /**
     * message will be encrypted by default.
     */
    private final boolean encrypted;
    /**
     * message will require integrity protection by default.
     */
    private final boolean integrityProtected;
    /**
     * message will not be replayable.
     */
    private final boolean nonReplayable;
    /**
     * Returned by ServerError(); false unless the builder sets it.
     */
    private final boolean sendEntityauthdataWithMasterToken;
    /**
     * Returned by ParseError(); primitive, so it is false when the builder never sets it.
     */
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    
    private final String remoteEntityIdentity;
    private final com.netflix.msl.e.Request debugContext;
    
    private final String userId;
    private final com.netflix.msl.g.JSONException userAuthData;
    /**
     * Written out by JSONException(output); null means nothing is written.
     */
    private final byte[] payload;
    /**
     * Consulted on each values() call, so it must be non-null by then.
     */
    private final Request keyRequestDataProvider;
    /**
     * Never null after construction; the constructor swaps in an empty map.
     */
    private final Map<String, ParseError> serviceTokenCryptoContexts;
    
    @Nullable
    @Override
    public String AuthFailureError() {
        return remoteEntityIdentity;
    }
    
    @Override
    public void JSONException(final com.netflix.msl.e.ServerError output) throws IOException {
        // With a null payload nothing is written and the stream stays open. Otherwise the payload
        // is written once and the stream is closed here, so callers must not write to it
        // afterwards.
        if (this.payload != null) {
            output.write(this.payload);
            output.close();
        }
    }
    
    @Override
    public final Set<com.netflix.msl.c.AuthFailureError> values() throws MslKeyExchangeException {
        // The provider is asked afresh on each call, with nothing cached here. A null answer
        // becomes an empty set; anything else becomes an immutable one-element set.
        final com.netflix.msl.c.AuthFailureError keyRequestData = this.keyRequestDataProvider.logDx();
        return keyRequestData != null ? Collections.singleton(keyRequestData) : Collections.emptySet();
    }
    
    @Override
    public Map<String, ParseError> NetworkError() {
        // Returns the map exactly as stored, either the builder's map itself or an immutable empty
        // map.
        return this.serviceTokenCryptoContexts;
    }
    
    @Override
    public boolean JSONException() {
        return false;
    }
    
    /**
     * Each boolean callback from here returns one stored flag: ParseError the renewal restriction,
     * Request encryption, Request$ResourceLocationType integrity protection, ServerError the
     * entity-auth flag, and VolleyError non-replayability.
     */
    @Override
    public boolean ParseError() {
        return this.restrictEntityauthdataWithMasterTokenToRenewal;
    }
    
    @Override
    public boolean Request() {
        return this.encrypted;
    }
    
    @Override
    public boolean Request$ResourceLocationType() {
        return this.integrityProtected;
    }
    
    @Override
    public boolean ServerError() {
        return this.sendEntityauthdataWithMasterToken;
    }
    
    @Override
    public String TimeoutError() {
        return this.userId;
    }
    
    @Override
    public com.netflix.msl.e.Request logVx() {
        return this.debugContext;
    }
    
    @Override
    public com.netflix.msl.g.JSONException values(final com.netflix.msl.e.valueOf.NetworkError role, final boolean entityAuthVerified, final boolean allowNullUser) {
        // Returns userAuthData only when role is null and allowNullUser is true;
        // entityAuthVerified is ignored. For example, role null with allowNullUser false gives
        // null, and any non-null role gives null.
        return role == null && allowNullUser ? this.userAuthData : null;
    }
    
    @Override
    public com.netflix.msl.valueOf valueOf() {
        // Always null.
        return null;
    }

    @Override
    public void AuthFailureError(final VolleyError error, final boolean entityAuthenticatedData) throws MslException {}
    
    @Override
    public void JSONException(final logWx context, final InputStream data) {
    }

    @Override
    public boolean VolleyError() {
        return this.nonReplayable;
    }

    public static ClientRequestMessageContextBuilder builder() {
        return new ClientRequestMessageContextBuilder();
    }
    
    /** Builder for {@link ClientRequestMessageContext}. */
    public static class ClientRequestMessageContextBuilder {
        /**
         * Boolean wrappers so that null means "not set" and the constructor can choose the
         * default.
         */
        private Boolean encrypted;
        private Boolean integrityProtected;
        private Boolean nonReplayable;
        /**
         * Primitive flags default to false when never set.
         */
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;
        private boolean sendEntityauthdataWithMasterToken;
        private String remoteEntityIdentity;
        private com.netflix.msl.e.Request debugContext;
        private String userId;
        private com.netflix.msl.g.JSONException userAuthData;
        private byte[] payload;
        private Request keyRequestDataProvider;
        private Map<String, ParseError> serviceTokenCryptoContexts;
        
        public ClientRequestMessageContextBuilder debugContext(final com.netflix.msl.e.Request debugContext) {
            this.debugContext = debugContext;
            return this;
        }
        
        public ClientRequestMessageContextBuilder userAuthData(final com.netflix.msl.g.JSONException userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }
        
        public ClientRequestMessageContextBuilder keyRequestDataProvider(final Request keyRequestDataProvider) {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }
        
        @Override
        public String toString() {
            // The payload is shown with Arrays.toString, so its bytes appear rather than the
            // array's identity.
            return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + this.encrypted + ", integrityProtected=" + this.integrityProtected + ", nonReplayable=" + this.nonReplayable + ", userId=" + this.userId + ", debugContext=" + this.debugContext + ", userAuthData=" + this.userAuthData + ", payload=" + Arrays.toString(this.payload) + ", remoteEntityIdentity=" + this.remoteEntityIdentity + ", keyRequestDataProvider=" + this.keyRequestDataProvider + ", serviceTokenCryptoContexts=" + this.serviceTokenCryptoContexts + ", sendEntityauthdataWithMasterToken=" + this.sendEntityauthdataWithMasterToken + ", restrictEntityauthdataWithMasterTokenToRenewal=" + this.restrictEntityauthdataWithMasterTokenToRenewal + ")";
        }
        
        public ClientRequestMessageContextBuilder userId(final String userId) {
            this.userId = userId;
            return this;
        }
        
        public ClientRequestMessageContextBuilder nonReplayable(final Boolean nonReplayable) {
            this.nonReplayable = nonReplayable;
            return this;
        }
        
        public ClientRequestMessageContextBuilder restrictEntityauthdataWithMasterTokenToRenewal(final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
            return this;
        }
        
        public ClientRequestMessageContextBuilder sendEntityauthdataWithMasterToken(final boolean sendEntityauthdataWithMasterToken) {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }
        
        public ClientRequestMessageContextBuilder payload(final byte[] payload) {
            this.payload = payload;
            return this;
        }
        
        /**
         * Arguments are positional and follow the constructor's parameter order, not the field
         * order. Swapping two same-typed values here, such as the trailing booleans, would compile
         * without complaint.
         */
        public ClientRequestMessageContext build() {
            return new ClientRequestMessageContext(encrypted, integrityProtected, nonReplayable,
                    userId, debugContext, userAuthData, payload, remoteEntityIdentity,
                    keyRequestDataProvider, serviceTokenCryptoContexts,
                    sendEntityauthdataWithMasterToken, restrictEntityauthdataWithMasterTokenToRenewal);
        }
    }
    
    private ClientRequestMessageContext(
            final Boolean encrypted,
            final Boolean integrityProtected,
            final Boolean nonReplayable,
            final String userId,
            final com.netflix.msl.e.Request debugContext,
            final com.netflix.msl.g.JSONException userAuthData,
            final byte[] payload,
            final String remoteEntityIdentity,
            final Request keyRequestDataProvider,
            final Map<String, ParseError> serviceTokenCryptoContexts,
            final boolean sendEntityauthdataWithMasterToken,
            final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
        // Unboxing with defaults: a builder given only nonReplayable(true) yields encrypted true,
        // integrity protected true and non-replayable true. A builder given nothing yields true,
        // true, false.
        this.encrypted = encrypted == null ? true : encrypted;
        this.integrityProtected = integrityProtected == null ? true : integrityProtected;
        this.nonReplayable = nonReplayable == null ? false : nonReplayable;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null ? Collections.emptyMap() : serviceTokenCryptoContexts;
    }

}
