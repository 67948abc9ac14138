/*
 * Callback contract for reporting outcomes: each of its four methods takes a non-null Status,
 * followed by none, one or two optional strings.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;

public abstract interface UserAgentCallback
{
  public abstract void JSONException(@NonNull Status status, @Nullable String firstValue, @Nullable String secondValue);
  
  public abstract void AuthFailureError(@NonNull Status status);
  
  public abstract void AuthFailureError(@NonNull Status status, @Nullable String firstValue, @Nullable String secondValue);
  
  public abstract void valueOf(@NonNull Status status, @Nullable String value);
}
