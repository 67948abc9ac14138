/*
 * Four named constants with no fields or behavior.
 */
package com.netflix.mediaclient.service.user;

public enum StatefulSystemMetricsCollector {
  login,
  switchProfile,
  restoreProfile,
  currentProfileDeleted
}
