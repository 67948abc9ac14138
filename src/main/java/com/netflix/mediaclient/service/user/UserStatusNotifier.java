/*
 * Sends login and logout callbacks to every listener in a set, run later on the handler's thread
 * rather than the caller's.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.Set;

final class UserStatusNotifier {

  public UserStatusNotifier() {}

  public static void notifyLogout(@NonNull Handler handler, @NonNull Set<UserStatusListener> userStatusListeners,
      UserAgent.LogoutReason logoutReason) {
    // The set is read when the posted task runs, not at call time.
    handler.post(() -> {
      for (UserStatusListener listener : userStatusListeners) {
        listener.onLogout(logoutReason);
      }
    });
  }

  public static void notifyLogin(@NonNull Handler handler, @NonNull Set<UserStatusListener> userStatusListeners) {
    handler.post(() -> {
      for (UserStatusListener listener : userStatusListeners) {
        listener.onLogin();
      }
    });
  }
}
