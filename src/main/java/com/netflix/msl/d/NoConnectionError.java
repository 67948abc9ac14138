package com.netflix.msl.d;

/**
 * Set of network entity authentication schemes.
 */
public final class NoConnectionError extends ServerError {
	// Schemes that are constructed but not kept in a field.
	static {
		// Static blocks and field initializers run in textual order, so the super constructor sees
		// these names in exactly this sequence. Moving a block or field changes that order.
		new NoConnectionError("MGK", true, true);
		new NoConnectionError("MGK_PROFILE", true, true);
		new NoConnectionError("ANYCAST", false, true);
		new NoConnectionError("FAIRPLAY_MGK", true, true);
	}

	/** Widevine. */
	public static final ServerError NetworkError = new NoConnectionError("WIDEVINE", false, false);
	/** Migration. */
	public static final ServerError values = new NoConnectionError("MIGRATION", false, false);
	/** WIDEVINE_APPID. */
	public static final ServerError ServerError = new NoConnectionError("WIDEVINE_APPID", false, false);

	static {
		new NoConnectionError("MGK_APPID", true, true);
	}

	/** NONE_APPID. */
	public static final ServerError ParseError = new NoConnectionError("NONE_APPID", false, false);

	/**
	 * Create a new network entity authentication scheme.
	 * 
	 * @param name network entity authentication scheme name.
	 * @param allowUserAuth first scheme flag.
	 * @param verifyDeviceName second scheme flag.
	 */
	private NoConnectionError(final String name, final boolean allowUserAuth, final boolean verifyDeviceName) {
		// Both flags go to the super constructor unchanged.
		super(name, allowUserAuth, verifyDeviceName);
	}
}
