/*
 * Authenticates a remote entity from its authentication data. The claimed identity goes to an
 * identity verifier, and the entity name is then looked up in a key store. The result is an
 * identity paired with whichever keys were found, for signing and verifying.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.logVx;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class NetworkError extends values {
	/**
	 * Create new remote entity authentication scheme instance.
	 * 
	 * @param keyStore entity authentication key store.
	 * @param verifier identity verifier.
	 */
	public NetworkError(final valueOf keyStore, final com.netflix.msl.i.AuthFailureError verifier) {
		// The local identity is left null, so no entity name ever matches it and every entity must
		// have a public key in the store.
		this(null, keyStore, verifier);
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.values#AuthFailureError(com.netflix.msl.i.values, com.netflix.msl.io.logVx)
	 */
	@Override
	public final JSONException AuthFailureError(final com.netflix.msl.i.values ctx, final logVx encoder) throws MslEncodingException, MslCryptoException {
		// The data is decoded from the given encoder into the scheme's own authentication data
		// type.
		return new AuthFailureError(encoder);
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.d.values#valueOf(com.netflix.msl.i.values, com.netflix.msl.d.JSONException)
	 */
	@Override
	public final com.netflix.msl.a.ParseError valueOf(final com.netflix.msl.i.values ctx, final JSONException authdata) throws MslEntityAuthException {
		try {
			// Verify entity authentication data.
			if (!(authdata instanceof AuthFailureError)) {
				throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
			}
			final AuthFailureError entityAuthData = (AuthFailureError)authdata;
			final String identity = entityAuthData.JSONException();
			// The verifier checks the claimed identity before any key lookup takes place.
			verifier.valueOf(identity, valueOf());

			// Check entity authentication key store.
			final String entityName = entityAuthData.NetworkError();
			final PublicKey pubkey = keyStore.values(entityName);
			final PrivateKey privkey = keyStore.JSONException(entityName);
			// Only this scheme's own identity needs a private key, while any other entity needs a
			// public key. A missing key of the required kind fails with that entity's name
			// attached.
			if (entityName.equals(this.identity) && privkey == null)
				throw new MslEntityAuthException(com.netflix.msl.AuthFailureError.getCurrentTimeInMs, entityName).JSONException(entityAuthData);
			if (!entityName.equals(this.identity) && pubkey == null)
				throw new MslEntityAuthException(com.netflix.msl.AuthFailureError.getLocalLogger, entityName).JSONException(entityAuthData);
			
			// Return the entity identity and key pair.
			return new com.netflix.msl.a.AuthFailureError(identity, privkey, pubkey, com.netflix.msl.a.AuthFailureError.values.SIGN_VERIFY);
		} catch (Throwable thrown) {
			// Any caught throwable, checked or not, is rethrown unchanged, so the typed exceptions
			// above reach the caller as they are.
			throw rethrow(thrown);
		}
	}

	private NetworkError(final String identity, final valueOf keyStore, final com.netflix.msl.i.AuthFailureError verifier) {
		super(ServerError.AuthFailureError);
		this.identity = identity;
		this.keyStore = keyStore;
		this.verifier = verifier;
	}

	/** Rethrows the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown without being
		// wrapped.
		throw (T) thrown;
	}
	
	/** Entity identity. */
	private final String identity;
	/** Key store. */
	private final valueOf keyStore;
	/** Identity verifier. */
	private final com.netflix.msl.i.AuthFailureError verifier;
}
