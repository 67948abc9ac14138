/*
 * Initialization step with no work of its own: it at once reports the fixed completion status to
 * the listener stored by valueOf(listener).
 */
package com.netflix.mediaclient.service.user.c;

import androidx.annotation.NonNull;

public final class NoConnectionError
  extends NetworkError
{
  public NoConnectionError(@NonNull com.netflix.mediaclient.service.valueOf serviceManager)
  {
    super(serviceManager);
  }
  
  public final void valueOf()
  {
    this.valueOf_3.JSONException(com.netflix.mediaclient.android.app.AuthFailureError.values);
  }
}
