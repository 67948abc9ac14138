/*
 * Carries the salt, input keying material and info for the HKDF deriver in CryptoUtils, storing
 * and handing out copies of each array. It also hosts static Android helpers for the active
 * network and for request headers. The network checks share one path: application context, then
 * connectivity manager, then the active NetworkInfo, with a null anywhere or a missing permission
 * treated as no network. addHeaders sets the esnPrefix and client type, then has addCommonHeaders
 * add the shared headers, writing into and returning the map the caller passed.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

public final class HkdfParameters implements org.bouncycastle.crypto.DerivationParameters {
   private boolean skipExpand;
   private byte[] ikm;
   private byte[] salt;
   private byte[] info;

   public HkdfParameters() {
   }

   public HkdfParameters(byte[] ikm, byte[] salt, byte[] info) {
      if (ikm == null) {
         throw new IllegalArgumentException("IKM (input keying material) should not be null");
      } else {
         this.skipExpand = false;
         byte[] copy;
         // An empty salt is stored as null so CryptoUtils.init treats it exactly like a missing
         // one; null info becomes an empty array so reading info.length there is safe from null.
         if (salt != null && salt.length != 0) {
            copy = new byte[salt.length];
            System.arraycopy(salt, 0, copy, 0, salt.length);
         } else {
            copy = null;
         }

         this.salt = copy;
         if (info == null) {
            this.info = new byte[0];
         } else {
            copy = new byte[info.length];
            System.arraycopy(info, 0, copy, 0, info.length);
            this.info = copy;
         }

         copy = new byte[ikm.length];
         System.arraycopy(ikm, 0, copy, 0, ikm.length);
         this.ikm = copy;
      }
   }

   private static NetworkInfo getActiveNetworkInfo(ConnectivityManager manager) {
      NetworkInfo networkInfo;
      try {
         networkInfo = manager.getActiveNetworkInfo();
      } catch (SecurityException e) {
         networkInfo = null;
      }

      return networkInfo;
   }

   public static NetworkInfo getActiveNetworkInfo(Context context) {
      // A null context yields null rather than an exception, matching the boolean checks below,
      // which return false in that case.
      if (context == null) {
         return null;
      } else {
         ConnectivityManager manager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
         if (manager == null) {
            return null;
         } else {
            return getActiveNetworkInfo(manager);
         }
      }
   }

   public static Map<String, String> addHeaders(Context context, Map<String, String> headers, String esnPrefix) {
      String clientType = com.netflix.mediaclient.service.InitializationAgentResult.getClientContext().valueOf();
      headers.put("X-Netflix.esnPrefix", esnPrefix);
      // A null client type from the client context falls back to "gamingSdk", so the client type
      // header is always set.
      if (clientType == null) {
         clientType = "gamingSdk";
      }

      headers.put("X-Netflix.clientType", clientType);
      addCommonHeaders(context, headers);
      return headers;
   }

   public static void addCommonHeaders(Context context, Map<String, String> headers) {
      // Map.put replaces any value already stored under these keys, so earlier entries with the
      // same names are overwritten.
      headers.put("X-Netflix.appVer", "0.8.2");
      headers.put("X-Netflix.androidApi", valueOf.ServerError());
      String formFactor;
      if (logI.AuthFailureError(context)) {
         formFactor = "TABLET";
      } else {
         formFactor = "PHONE";
      }

      headers.put("X-Netflix.deviceFormFactor", formFactor);
      headers.put("X-Netflix.ngpSdkVer", "0.8.2+552.afc87951");
      headers.put("X-Netflix.deviceMemoryLevel", valueOf.AuthFailureError());
   }

   public static boolean isNetworkConnected(Context context) {
      boolean connected = false;
      if (context == null) {
         return false;
      } else {
         ConnectivityManager manager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
         if (manager == null) {
            return false;
         } else {
            NetworkInfo networkInfo = getActiveNetworkInfo(manager);
            if (networkInfo == null) {
               return false;
            } else {
               // Only a fully connected network counts here; isNetworkConnectedOrConnecting also
               // accepts one that is still coming up.
               if (networkInfo.isConnected()) {
                  connected = true;
               }

               return connected;
            }
         }
      }
   }

   public static boolean isNetworkConnectedOrConnecting(Context context) {
      boolean connected = false;
      if (context == null) {
         return false;
      } else {
         ConnectivityManager manager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
         if (manager == null) {
            return false;
         } else {
            NetworkInfo networkInfo = getActiveNetworkInfo(manager);
            if (networkInfo == null) {
               return false;
            } else {
               if (networkInfo.isConnectedOrConnecting()) {
                  connected = true;
               }

               return connected;
            }
         }
      }
   }

   public final byte[] getIkm() {
      byte[] copy;
      // ikm is null only for an instance made with the no-argument constructor; each getter
      // returns a fresh copy, so callers may change the result without touching the stored
      // material.
      if (this.ikm == null) {
         copy = null;
      } else {
         copy = new byte[this.ikm.length];
         System.arraycopy(this.ikm, 0, copy, 0, this.ikm.length);
      }

      return copy;
   }

   public final byte[] getSalt() {
      byte[] copy;
      if (this.salt == null) {
         copy = null;
      } else {
         copy = new byte[this.salt.length];
         System.arraycopy(this.salt, 0, copy, 0, this.salt.length);
      }

      return copy;
   }

   public final byte[] getInfo() {
      byte[] copy;
      if (this.info == null) {
         copy = null;
      } else {
         copy = new byte[this.info.length];
         System.arraycopy(this.info, 0, copy, 0, this.info.length);
      }

      return copy;
   }

   public static enum NetworkType {
      wifi,
      mobile,
      wired;
   }
}
