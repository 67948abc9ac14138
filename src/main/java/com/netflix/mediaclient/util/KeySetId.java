/*
 * Wraps a key set identifier held both as a Base64 string and as its decoded bytes, and separately
 * tracks an estimate of server time. setServerTime records a server timestamp together with the
 * device clock reading at that moment, in static fields and in preferences. getServerTime loads
 * those values on first use and adds the device time elapsed since, so the estimate survives
 * process restarts.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

public final class KeySetId {
   private byte[] keyBytes;
   private String keyId;
   private static long serverTimeMs = 0L;
   private static long deviceTimeMs = 0L;

   public KeySetId() {
   }

   public KeySetId(String keyId) {
      boolean empty;
      // Null, empty or whitespace-only IDs are rejected before decoding, and a string that decodes
      // to no bytes is rejected after, so this constructor never leaves keyBytes empty.
      if (keyId != null && !"".equals(keyId.trim())) {
         empty = false;
      } else {
         empty = true;
      }

      if (empty) {
         throw new IllegalStateException("Key Set ID can not be empty!");
      } else {
         this.keyId = keyId;
         this.keyBytes = Base64.decode(this.keyId, 0);
         if (this.keyBytes == null || this.keyBytes.length == 0) {
            throw new IllegalStateException("Key Set ID can not be empty!");
         }
      }
   }

   public KeySetId(byte[] keyBytes) {
      this.keyBytes = keyBytes;
      if (keyBytes != null && keyBytes.length != 0) {
         this.keyId = Base64.encodeToString(keyBytes, 2);
      } else {
         throw new IllegalStateException("Key Set ID can not be empty!");
      }
   }

   public static long getServerTime() {
      // Zero means not loaded yet; with no context both fields stay 0, the result is simply the
      // current device time, and loading is tried again on the next call.
      if (serverTimeMs == 0L) {
         Context context = com.netflix.mediaclient.service.InitializationAgentResult.getClientContext().values();
         long now = System.currentTimeMillis();
         if (context != null) {
            serverTimeMs = PreferenceUtils.getLong(context, "netflix_server_time_ms", now);
            deviceTimeMs = PreferenceUtils.getLong(context, "netflix_device_time_ms", now);
         }
      }

      long elapsed = System.currentTimeMillis() - deviceTimeMs;
      // Device clock went backwards since the last sync; measure from the service's reference time instead
      if (elapsed < 0L) {
         elapsed = System.currentTimeMillis() - com.netflix.mediaclient.service.InitializationAgentResult.getClientContext().AuthFailureError();
      }

      // Example: setServerTime(ctx, 5000) at device time 1000, then a call at device time 1300
      // returns 5300.
      return serverTimeMs + elapsed;
   }

   public static void setServerTime(Context context, long serverTime) {
      serverTimeMs = serverTime;
      deviceTimeMs = System.currentTimeMillis();
      PreferenceUtils.putLong(context, "netflix_server_time_ms", serverTimeMs);
      PreferenceUtils.putLong(context, "netflix_device_time_ms", deviceTimeMs);
   }

   @NonNull
   public final String toString() {
      return "KeyId{" + this.keyId + '}';
   }

   public final String getKeyId() {
      return this.keyId;
   }

   public final byte[] getKeyBytes() {
      return this.keyBytes;
   }
}
