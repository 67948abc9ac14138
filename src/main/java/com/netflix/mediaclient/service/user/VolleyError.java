/*
 * Final subclass of valueOf that adds no behavior and hands its Handler, user agent and MSL agent
 * to the superclass.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import androidx.annotation.NonNull;

public final class VolleyError
  extends valueOf
{
  public VolleyError(@NonNull Handler handler, @NonNull logIx userAgent, @NonNull com.netflix.mediaclient.service.msl.values mslAgent)
  {
    super(handler, userAgent, mslAgent);
  }
}
