/*
 * Listener that receives the completion Status of the initialization sequence in NetworkError.
 */
package com.netflix.mediaclient.service.user.c;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.android.app.Status;

public abstract interface AuthFailureError
{
  public abstract void JSONException(@NonNull Status status);
}
