package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Status carrying a {@link StatusCode}, an optional message and a no-connection flag.
 */
public final class NetflixStatus extends BaseStatus
{
	private String message;
	private boolean noConnection;

	/**
	 * Initializes a newly created {@code NetflixStatus} object.
	 *
	 * @param statusCode
	 * status code to report, must not be null
	 */
	public NetflixStatus(final StatusCode statusCode)
	{
		if (statusCode == null)
		{
			throw new IllegalArgumentException("Status code can not be null!");
		}

		this.statusCode = statusCode;
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	@Override
	public boolean isNoConnection()
	{
		return noConnection;
	}

	public void setNoConnection(final boolean noConnection)
	{
		this.noConnection = noConnection;
	}

	@Override
	public String toString()
	{
		return "NetflixStatus, " + statusCode;
	}
}
