/*
 * Contract for one operation that takes two optional strings and an optional UserAgentCallback.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.Nullable;

public abstract interface TimeoutError
{
  public abstract void JSONException(@Nullable String firstValue, @Nullable String secondValue, @Nullable UserAgentCallback callback);
}
