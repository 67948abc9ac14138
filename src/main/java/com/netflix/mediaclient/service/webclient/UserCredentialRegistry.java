/*
 * Supplies the current user's credentials and context: token, session, device, GUID, region and a
 * permission check on a valueOf argument.
 */
package com.netflix.mediaclient.service.webclient;

import com.netflix.nfgsdk.internal.graphql.data.c.valueOf;

public interface UserCredentialRegistry {
  String getAuthToken();
  String getSessionId();
  String getDeviceId();
  String getUserGuid();
  String getRegion();
  boolean isAllowed(valueOf param);
}
