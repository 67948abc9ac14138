/*
 * Connection-handler contract; one overload receives the scheduled executor that the agent creates
 * in doInit.
 */
package com.netflix.mediaclient.service.e;

import java.util.concurrent.ScheduledExecutorService;

public interface NetworkError {
   void JSONException();
   void NetworkError();
   void NetworkError(ScheduledExecutorService executor);
   void NoConnectionError();
   void Request$ResourceLocationType();
   void ServerError();
}
