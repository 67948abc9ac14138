package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Immutable status that only carries a {@link StatusCode}.
 */
public final class NetflixImmutableStatus extends BaseStatus
{
	/**
	 * Initializes a newly created {@code NetflixImmutableStatus} object.
	 *
	 * @param statusCode
	 * status code to report
	 */
	public NetflixImmutableStatus(final StatusCode statusCode)
	{
		this.statusCode = statusCode;
	}

	@Override
	public boolean isNoConnection()
	{
		return false;
	}

	@Override
	public String getMessage()
	{
		return null;
	}

	@Override
	public String toString()
	{
		return "NetflixImmutableStatus, " + statusCode;
	}
}
