/*
 * Builds a request that sends a GraphQL logout mutation and hands the outcome to an optional
 * listener. The body is parsed down to its NGPLogout node. The success handler then passes either
 * the failure reason with a logout-failed status or the success message with an ok status. The
 * failure handler forwards the given status with a null message. Failure statuses are logged as
 * identity error events before the listener is called.
 */
package com.netflix.mediaclient.service.user.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.LogoutResponse;

public final class JSONException
  extends com.netflix.mediaclient.service.msl.a.NetworkError
{
  /**
   * May be null: results are then discarded, and only the failure-status handler still logs.
   */
  private final valueOf callback;
  /**
   * Keeps the wrapper from the last parse, set even when the NGPLogout node turns out to be
   * missing.
   */
  private LogoutResponse logoutResponse;
  private final String mutation;
  
  public JSONException(@Nullable valueOf callback)
  {
    this.callback = callback;
    this.mutation = ("mutation NgpLogout { ngpLogout { ... on NGPLogoutSuccess { message } ... on NGPLogoutFailure {reason }}}");
  }
  
  private LogoutResponse.NGPLogout parseResponse(String responseBody)
    throws VolleyError
  {
    // Walks response, data, ngpLogout; a null at any link throws "Empty Logout Response". That
    // throw sits inside the try, so it is caught and rewrapped, and callers see the message only
    // as the cause.
    try
    {
      this.logoutResponse = new LogoutResponse(responseBody);
      LogoutResponse.RootResponse root = this.logoutResponse.response;
      if (root != null)
      {
        LogoutResponse.Data data = root.data;
        if (data != null)
        {
          LogoutResponse.NGPLogout ngpLogout = data.ngpLogout;
          if (ngpLogout != null) {
            return ngpLogout;
          }
        }
      }
      throw new VolleyError("Empty Logout Response");
    }
    catch (Throwable throwable)
    {
      throw new VolleyError(throwable);
    }
  }
  
  private static void logError(Status status)
  {
    // Uses the status code's enum name as the error code and its numeric value, as a string, as
    // the second field.
    Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.identity, new com.netflix.cl.model.game.Error(status.getStatusCode().name(), String.valueOf(status.getStatusCode().getValue()), null, null)));
  }
  
  public final Object AuthFailureError(String responseBody)
    throws VolleyError
  {
    return parseResponse(responseBody);
  }
  
  public final String ExtLogger()
  {
    return this.mutation;
  }
  
  /**
   * The cast assumes the object came from AuthFailureError(String); a non-null reason wins over
   * message even if both are set.
   */
  public final void JSONException(Object response)
  {
    LogoutResponse.NGPLogout logout = (LogoutResponse.NGPLogout)response;
    if (this.callback != null)
    {
      if (logout.reason != null)
      {
        Status status = com.netflix.mediaclient.android.app.CommonStatus.mslLogoutFailed;
        logError(status);
        this.callback.onLogoutRequestDone(logout.reason, status);
        return;
      }
      this.callback.onLogoutRequestDone(logout.message, com.netflix.mediaclient.android.app.CommonStatus.ok);
    }
  }
  
  public final void JSONException(Status status)
  {
    // Logged before the null check, so failures are recorded even without a listener.
    logError(status);
    if (this.callback != null) {
      this.callback.onLogoutRequestDone(null, status);
    }
  }
  
  public final Object ServerError()
  {
    return com.netflix.mediaclient.net.JSONException.LOGOUT;
  }
  
  public final String canSendEvent()
  {
    return "LogoutMSLRequest";
  }
  
  /**
   * Listener for the logout result; message is null when the request itself failed.
   */
  public static abstract interface valueOf
  {
    public abstract void onLogoutRequestDone(@Nullable String message, @NonNull Status status);
  }
}
