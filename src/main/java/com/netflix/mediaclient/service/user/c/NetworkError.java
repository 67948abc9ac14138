/*
 * Base for user-agent initialization steps that share service-manager lookups. The constructor
 * reads the esn from the user agent and keeps the boolean EventSender returns for it.
 * valueOf(listener) pushes that flag and a user-agent value into the configuration agent, stores
 * the listener, then runs the subclass-defined valueOf(). Subclasses may call values(), which
 * queues a profile-list request on the MSL agent. Whatever the outcome, that request marks the
 * user agent initialized and reports a fixed status to the stored listener.
 */
package com.netflix.mediaclient.service.user.c;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.user.ServerError;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.logIx;
import com.netflix.mediaclient.util.EventSender;

public abstract class NetworkError
  implements values
{
  private String esn;
  private boolean eventSent;
  private com.netflix.mediaclient.service.valueOf serviceManager;
  /**
   * Set only by valueOf(listener); values() and subclasses call it, so that method must run first
   * or a NullPointerException follows.
   */
  public AuthFailureError valueOf_3;
  
  public NetworkError(@NonNull com.netflix.mediaclient.service.valueOf serviceManager)
  {
    this.serviceManager = serviceManager;
    // Requires the UserAgent service to be registered and castable to logIx when this object is
    // built.
    this.esn = ((logIx)serviceManager.AuthFailureError(UserAgent.class)).ParseError().Request();
    this.eventSent = EventSender.AuthFailureError(this.esn);
  }
  
  public final ConfigurationAgent AuthFailureError()
  {
    return this.serviceManager.AuthFailureError(ConfigurationAgent.class);
  }
  
  public final com.netflix.mediaclient.service.msl.AuthFailureError JSONException()
  {
    return (com.netflix.mediaclient.service.msl.AuthFailureError)this.serviceManager.AuthFailureError(com.netflix.mediaclient.service.msl.values.class);
  }
  
  public final logIx NetworkError()
  {
    return (logIx)this.serviceManager.AuthFailureError(UserAgent.class);
  }
  
  public abstract void valueOf();
  
  public final void valueOf(@NonNull AuthFailureError listener)
  {
    this.serviceManager.AuthFailureError(ConfigurationAgent.class).values(((logIx)this.serviceManager.AuthFailureError(UserAgent.class)).ParseError().NetworkError(), this.eventSent, null);
    // Assigned before valueOf() runs because a subclass may complete at once, as NoConnectionError
    // does.
    this.valueOf_3 = listener;
    valueOf();
  }
  
  public final void values()
  {
    com.netflix.mediaclient.service.user.a.NoConnectionError.AuthFailureError callback = new com.netflix.mediaclient.service.user.a.NoConnectionError.AuthFailureError()
    {
      public void NetworkError(JSONException response, Status status)
      {
        // On success the response's value is stored with a true flag; on failure nothing is
        // stored.
        if (status.JSONException())
        {
          NetworkError.this.NetworkError().ParseError().values(response.valueOf(), true);
          com.netflix.mediaclient.b.valueOf.valueOf("nf_userAgent_init", "Profile list refreshed...");
        }
        else
        {
          com.netflix.mediaclient.b.valueOf.AuthFailureError("nf_userAgent_init", "Profile list refreshed failed...");
        }
        // Runs after both branches, so the listener always gets the same status whether or not the
        // refresh worked.
        com.netflix.mediaclient.b.valueOf.AuthFailureError("nf_userAgent_init", "Profile list refreshed failed, verify if pin is locked...");
        NetworkError.this.NetworkError().ParseError().valueOf(true);
        com.netflix.mediaclient.b.valueOf.valueOf("nf_userAgent_init", "UserAgent initialized...");
        NetworkError.this.valueOf_3.JSONException(com.netflix.mediaclient.android.app.AuthFailureError.values);
      }
    };
    com.netflix.mediaclient.service.msl.AuthFailureError mslAgent = (com.netflix.mediaclient.service.msl.AuthFailureError)this.serviceManager.AuthFailureError(com.netflix.mediaclient.service.msl.values.class);
    ((logIx)this.serviceManager.AuthFailureError(UserAgent.class)).NoConnectionError();
    ServerError serverError = ((logIx)this.serviceManager.AuthFailureError(UserAgent.class)).ParseError().NetworkError();
    com.netflix.mediaclient.service.msl.a.JSONException<JSONException> profileRequest = new com.netflix.mediaclient.service.user.a.NoConnectionError(callback);
    // The request is given the ServerError before the MSL agent queues it.
    profileRequest.JSONException(serverError);
    mslAgent.values(profileRequest);
  }
}
