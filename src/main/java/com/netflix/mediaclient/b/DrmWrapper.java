/*
 * Adapts Android's MediaDrm to the DrmApi interface, so callers work with interface types instead
 * of platform ones. Each method forwards to the single MediaDrm created in the constructor.
 * Provision requests, key requests and crypto sessions are wrapped in small adapters that forward
 * in turn. Apart from the null UUID check, the wrapper adds no checks of its own, so the call
 * order MediaDrm requires is left to callers.
 */
package com.netflix.mediaclient.b;

import android.annotation.TargetApi;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.UUID;

/**
 * A wrapper class which wraps the {@link MediaDrm} class.
 */
@TargetApi(18)
public class DrmWrapper implements com.netflix.mediaclient.b.e.DrmApi
{
	/**
	 * Every forwarded call goes to this one platform object, which is set once in the constructor.
	 */
	public final MediaDrm mediaDrm;

	public DrmWrapper(final UUID uuid) throws UnsupportedSchemeException
	{
		// A null UUID is rejected here with IllegalStateException instead of being passed to the
		// MediaDrm constructor.
		if (uuid == null)
		{
			throw new IllegalStateException("UUID can not be null");
		}

		// Throws UnsupportedSchemeException when the device has no plugin for the scheme UUID, and
		// that exception propagates to the caller.
		mediaDrm = new MediaDrm(uuid);
	}

	/** {@inheritDoc} */
	@Override
	public final void setOnEventListener(final OnEventListener listener)
	{
		// Bridges the platform callback to the interface listener and passes this wrapper in place
		// of the raw MediaDrm. The session id, event, extra and data pass through unchanged.
		mediaDrm.setOnEventListener(new MediaDrm.OnEventListener()
		{
			@Override
			public void onEvent(final MediaDrm mediaDrm, final byte[] sessionId, final int event, final int extra, final byte[] data)
			{
				listener.onEvent(DrmWrapper.this, sessionId, event, extra, data);
			}
		});
	}

	/** {@inheritDoc} */
	@Override
	public void release()
	{
		mediaDrm.release();
	}

	/** {@inheritDoc} */
	@Override
	public final ProvisionRequest getProvisionRequest()
	{
		final MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();

		return new ProvisionRequest()
		{
			@Override
			public String getDefaultUrl()
			{
				return provisionRequest.getDefaultUrl();
			}

			@Override
			public byte[] getData()
			{
				return provisionRequest.getData();
			}
		};
	}

	/** {@inheritDoc} */
	@Override
	public final byte[] openSession() throws NotProvisionedException, ResourceBusyException
	{
		return mediaDrm.openSession();
	}

	/** {@inheritDoc} */
	@Override
	public final byte[] getPropertyByteArray(final String propertyName)
	{
		return mediaDrm.getPropertyByteArray(propertyName);
	}

	/** {@inheritDoc} */
	@Override
	public final KeyRequest getKeyRequest(final byte[] scope, final byte[] init, final String mimeType, final HashMap<String, String> optionalParameters) throws NotProvisionedException
	{
		// The key type is fixed to KEY_TYPE_OFFLINE, so every key request asks for persistable
		// keys. Those keys are later reloaded with restoreKeys or dropped with removeKeys by key
		// set id.
		final MediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(scope, init, mimeType, MediaDrm.KEY_TYPE_OFFLINE, optionalParameters);

		return new KeyRequestWrapper(keyRequest);
	}

	/** {@inheritDoc} */
	@Override
	public final void restoreKeys(final byte[] sessionId, final byte[] keySetId)
	{
		mediaDrm.restoreKeys(sessionId, keySetId);
	}

	/** {@inheritDoc} */
	@Override
	public final void closeSession(final byte[] sessionId)
	{
		try
		{
			mediaDrm.closeSession(sessionId);
		}
		catch (IllegalStateException ignored)
		{
			// Closing an already closed session is ignored.
		}
	}

	/** {@inheritDoc} */
	@Override
	public final void removeKeys(final byte[] keySetId)
	{
		mediaDrm.removeKeys(keySetId);
	}

	/** {@inheritDoc} */
	@Override
	public final String getPropertyString(final String propertyName)
	{
		return mediaDrm.getPropertyString(propertyName);
	}

	/** {@inheritDoc} */
	@Override
	public final void provideProvisionResponse(final byte[] provisionResponse) throws DeniedByServerException
	{
		mediaDrm.provideProvisionResponse(provisionResponse);
	}

	/** {@inheritDoc} */
	@Override
	public final byte[] provideKeyResponse(final byte[] sessionId, final byte[] drm_response) throws NotProvisionedException, DeniedByServerException
	{
		// Because the keys are offline, the returned bytes are the key set id that restoreKeys and
		// removeKeys take.
		return mediaDrm.provideKeyResponse(sessionId, drm_response);
	}

	/** {@inheritDoc} */
	@Override
	public final void setPropertyString(final String propertyName, final String value)
	{
		mediaDrm.setPropertyString(propertyName, value);
	}

	/** {@inheritDoc} */
	@Override
	public final CryptoSession getCryptoSession(final byte[] sessionId, final String cipherAlgorithm, final String macAlgorithm)
	{
		// Each call builds a new adapter around a platform crypto session bound to the given
		// session id and algorithms.
		return new CryptoSessionWrapper(mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
	}

	/**
	 * Wraps a {@link MediaDrm.KeyRequest}.
	 */
	public static final class KeyRequestWrapper implements KeyRequest
	{
		private MediaDrm.KeyRequest keyRequest;

		public KeyRequestWrapper(final MediaDrm.KeyRequest request)
		{
			this.keyRequest = request;
		}

		/** {@inheritDoc} */
		@Override
		public final byte[] getData()
		{
			return this.keyRequest.getData();
		}
	}


	/**
	 * Wraps a {@link MediaDrm.CryptoSession}.
	 */
	public final class CryptoSessionWrapper implements CryptoSession
	{
		/**
		 * Because this is an inner class, each instance also holds its enclosing DrmWrapper,
		 * unlike the static KeyRequestWrapper.
		 */
		public MediaDrm.CryptoSession cryptoSession;

		public CryptoSessionWrapper(final MediaDrm.CryptoSession session)
		{
			this.cryptoSession = session;
		}

		/** {@inheritDoc} */
		@Override
		public final byte[] sign(final byte[] keyid, final byte[] message)
		{
			return this.cryptoSession.sign(keyid, message);
		}

		/** {@inheritDoc} */
		@Override
		public final byte[] encrypt(final byte[] keyid, final byte[] input, final byte[] iv)
		{
			return this.cryptoSession.encrypt(keyid, input, iv);
		}

		/** {@inheritDoc} */
		@Override
		public final byte[] decrypt(final byte[] keyid, final byte[] input, final byte[] iv)
		{
			return this.cryptoSession.decrypt(keyid, input, iv);
		}

		/** {@inheritDoc} */
		@Override
		public final boolean verify(final byte[] keyid, final byte[] message, final byte[] signature)
		{
			boolean result = this.cryptoSession.verify(keyid, message, signature);

			return result;
		}
	}
}
