/*
 * API 22 variant with no code of its own; it only binds DrmWrapper's behaviour to the DrmApiV22
 * interface type.
 */
package com.netflix.mediaclient.b;

import android.annotation.TargetApi;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

@TargetApi(22)
public class DrmWrapperV22 extends com.netflix.mediaclient.b.DrmWrapper implements com.netflix.mediaclient.b.e.DrmApiV22
{
	public DrmWrapperV22(final UUID uuid) throws UnsupportedSchemeException
	{
		super(uuid);
	}
}
