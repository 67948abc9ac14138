/*
 * API 23 variant that passes the UUID up the chain and inherits every method from DrmWrapperV22.
 */
package com.netflix.mediaclient.b;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

@TargetApi(23)
public class DrmWrapperV23 extends com.netflix.mediaclient.b.DrmWrapperV22
{
	public DrmWrapperV23(final UUID uuid) throws UnsupportedSchemeException
	{
		super(uuid);
	}
}
