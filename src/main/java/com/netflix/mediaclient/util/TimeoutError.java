/*
 * Carries a user id and two msl objects, labelled master token and user id token, in public
 * mutable fields. toString renders them under a fixed label, and a static helper joins a prefix,
 * key and value into one string.
 */
package com.netflix.mediaclient.util;

import androidx.annotation.NonNull;

public final class TimeoutError {
  public String userId;
  public com.netflix.msl.j.AuthFailureError masterToken;
  public com.netflix.msl.j.NoConnectionError userIdToken;

    @NonNull @Override public final String toString() {
    final StringBuilder sb = new StringBuilder("RenewUserAuthenticationData{");
    sb.append("userId='").append(userId).append('\'');
    sb.append(", masterToken=").append(masterToken);
    sb.append(", userIdToken=").append(userIdToken);
    sb.append('}');
    return sb.toString();
  }

  public TimeoutError() {}

  public TimeoutError(final String userId, final com.netflix.msl.j.AuthFailureError masterToken, final com.netflix.msl.j.NoConnectionError userIdToken) {
    this.userId = userId;
    this.masterToken = masterToken;
    this.userIdToken = userIdToken;
  }

  /**
   * This is plain concatenation, so null arguments appear as "null". For example, key "a", value
   * "b" and prefix "x" give "xa=b".
   */
  public static String buildPair(final String key, final String value, final String prefix) {
    return prefix + key + '=' + value;
  }
}
