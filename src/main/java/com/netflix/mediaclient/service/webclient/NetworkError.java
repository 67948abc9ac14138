/*
 * Wraps a UserCredentialRegistry. The user GUID, device ID and auth token are copied once in the
 * constructor, so later changes in the delegate do not show here. Session ID, region and isAllowed
 * are forwarded to the delegate on every call.
 */
package com.netflix.mediaclient.service.webclient;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.graphql.data.c.valueOf;

public final class NetworkError implements UserCredentialRegistry {
  private String userGuid;
  private String deviceId;
  private String authToken;
  private UserCredentialRegistry registry;

  public NetworkError(@NonNull UserCredentialRegistry delegate) {
    this.registry = delegate;
    // A null delegate leaves the three copied fields null, and the forwarding getters below then
    // dereference the null registry field.
    if (delegate != null) {
      this.userGuid = delegate.getUserGuid();
      this.deviceId = delegate.getDeviceId();
      this.authToken = delegate.getAuthToken();
    }
  }

  @Override
  public final String getAuthToken() {
    return authToken;
  }

  @Override
  public final String getSessionId() {
    return registry.getSessionId();
  }

  @Override
  public final String getDeviceId() {
    return deviceId;
  }

  @Override
  public final String getUserGuid() {
    return userGuid;
  }

  @Override
  public final String getRegion() {
    return registry.getRegion();
  }

  @Override
  public final boolean isAllowed(valueOf param) {
    return registry.isAllowed(param);
  }
}
