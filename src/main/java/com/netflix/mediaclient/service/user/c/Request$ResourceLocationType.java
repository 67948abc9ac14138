/*
 * Initialization step that calls valueOf() on the user agent's TimeoutError() when the
 * configuration check fails, then always refreshes profiles through values().
 */
package com.netflix.mediaclient.service.user.c;

import androidx.annotation.NonNull;

public final class Request$ResourceLocationType
  extends NetworkError
{
  public Request$ResourceLocationType(@NonNull com.netflix.mediaclient.service.valueOf serviceManager)
  {
    super(serviceManager);
  }
  
  public final void valueOf()
  {
    if (!AuthFailureError().logI()) {
      NetworkError().TimeoutError().valueOf();
    }
    values();
  }
}
