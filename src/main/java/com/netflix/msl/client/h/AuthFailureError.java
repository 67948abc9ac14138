package com.netflix.msl.client.h;

import com.netflix.msl.MslException;
import com.netflix.msl.a.ParseError;
import com.netflix.msl.i.Request$ResourceLocationType;
import com.netflix.msl.j.NoConnectionError;

import java.util.Collections;
import java.util.Set;

/**
 * Checks only that a user ID token is bound to its master token. No tokens, errors or bindings are
 * stored, so the store and remove methods below do nothing.
 */
public final class AuthFailureError implements Request$ResourceLocationType {
	@Override
	public final Set<com.netflix.msl.j.valueOf> valueOf(com.netflix.msl.j.AuthFailureError masterToken, NoConnectionError userIdToken) throws MslException {
		// Nothing to verify without a user ID token.
		if (userIdToken == null)
			return Collections.emptySet();

		// There must be a master token and the user ID token must be
		// bound to it.
		if (masterToken == null)
			throw new MslException(com.netflix.msl.AuthFailureError.logEvent);

		// Verify the user ID token is bound to the master token.
		if (!userIdToken.valueOf(masterToken))
			throw new MslException(com.netflix.msl.AuthFailureError.removeIfExclusiveContext, "uit mtserialnumber " + userIdToken.NoConnectionError() + "; mt " + masterToken.Request$ResourceLocationType());
		
		// No other bindings to add to the record.
		return Collections.emptySet();
	}
	
	/**
	 * Unlike the lookup above, a missing master token is accepted here. The binding is checked
	 * only when both tokens are present.
	 */
	@Override
	public final void JSONException(final String identity, final com.netflix.msl.j.AuthFailureError masterToken, final NoConnectionError userIdToken) throws MslException {
		// When both tokens are present the user ID token must be bound to the master token.
		if (userIdToken != null && masterToken != null && !userIdToken.valueOf(masterToken))
			throw new MslException(com.netflix.msl.AuthFailureError.removeIfExclusiveContext, "uit mtserialnumber " + userIdToken.NoConnectionError() + "; mt " + masterToken.Request$ResourceLocationType());
	}

	@Override
	public final void JSONException(com.netflix.msl.j.AuthFailureError masterToken) {}

	@Override
	public final void valueOf(NoConnectionError userIdToken) {}

	@Override
	public final void NetworkError(String identity, NoConnectionError userIdToken) {}

	@Override
	public final void valueOf(Set<com.netflix.msl.j.valueOf> bindings) {}

	@Override
	public final ParseError values(com.netflix.msl.j.AuthFailureError masterToken) {
		// Nothing is stored, so these lookups always return null.
		return null;
	}
	
	@Override
	public final void AuthFailureError(final com.netflix.msl.j.AuthFailureError masterToken, final ParseError error) {}

	@Override
	public final com.netflix.msl.j.AuthFailureError values() {
		return null;
	}

	@Override
	public final long AuthFailureError(final com.netflix.msl.j.AuthFailureError masterToken) {
		// Returns 1 for every master token, because no per-token value is kept.
		return 1L;
	}
	
	@Override
	public final NoConnectionError values(final String identity) {
		return null;
	}
}
