/*
 * Combines static helpers for hex conversion, 16-byte PKCS#7 padding, package metadata lookups and
 * a cached random seed with an instance-based HKDF deriver. Derivation needs the Digest
 * constructor first, then init with HkdfParameters, which extracts a PRK and rekeys the HMac with
 * it. After that, each generateBytes call takes 16 bytes from the stream of HMAC blocks produced
 * by generateBlock. currentBlock, bytesGenerated and info hold that stream's position between
 * calls.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

import org.bouncycastle.crypto.DataLengthException;

public final class CryptoUtils {
   private static Long randomSeed;
   private byte[] currentBlock;
   private int bytesGenerated;
   private org.bouncycastle.crypto.macs.HMac digest;
   private int hashLen;
   private byte[] info;

   public CryptoUtils() {
   }

   public CryptoUtils(org.bouncycastle.crypto.Digest hash) {
      this.digest = new org.bouncycastle.crypto.macs.HMac(hash);
      // hashLen is set to 20 whatever digest is passed in; it sizes the zero salt, the PRK, every
      // output block and the 255-block limit.
      this.hashLen = 20;
   }

   public static byte[] hexToBytes(String hex) {
      // An odd trailing character is dropped by the division; "0A1F" gives bytes 10 and 31, and
      // "ff" parses to 255, which byteValue turns into -1.
      int length = hex.length() / 2;
      byte[] bytes = new byte[length];

      for(int index = 0; index < length; ++index) {
         bytes[index] = Integer.valueOf(hex.substring(index * 2, index * 2 + 2), 16).byteValue();
      }

      return bytes;
   }

   // HKDF expand step: computes the next output block T(n) = HMAC(PRK, T(n-1) | info | n)
   private void generateBlock() throws DataLengthException {
      // Block numbers start at 1: with hashLen 20, bytesGenerated 0 gives block 1 and 20 gives
      // block 2; the counter is sent as a single byte, hence the cap below 256.
      int blockIndex = this.bytesGenerated / this.hashLen + 1;
      if (blockIndex >= 256) {
         throw new DataLengthException("HKDF cannot generate more than 255 blocks of HashLen size");
      } else {
         // The first block has no predecessor, so T(n-1) is fed only once output exists;
         // currentBlock still holds that previous block until doFinal below overwrites it.
         if (this.bytesGenerated != 0) {
            this.digest.update(this.currentBlock, 0, this.hashLen);
         }

         org.bouncycastle.crypto.macs.HMac mac = this.digest;
         byte[] infoBytes = this.info;
         mac.update(infoBytes, 0, infoBytes.length);
         this.digest.update((byte)blockIndex);
         this.digest.doFinal(this.currentBlock, 0);
      }
   }

   public static String getAppVersionName(@NonNull Context context) {
      if (context == null) {
         throw new IllegalArgumentException("Context cannot be null!");
      } else {
         try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
               return null;
            } else {
               return packageInfo.versionName;
            }
         } catch (Throwable e) {
            return null;
         }
      }
   }

   @Nullable
   public static Intent getLaunchIntent(@NonNull Context context) {
      try {
         PackageManager packageManager = context.getPackageManager();
         PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
         if (packageInfo == null) {
            return null;
         } else {
            return context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
         }
      } catch (PackageManager.NameNotFoundException e) {
         return null;
      }
   }

   public static long getFirstInstallTime(@NonNull Context context) {
      long time = -1L;

      try {
         PackageManager packageManager = context.getPackageManager();
         PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
         time = packageInfo.firstInstallTime;
         return time;
      } catch (PackageManager.NameNotFoundException e) {
         return time;
      }
   }

   public static long getLastUpdateTime(@NonNull Context context) {
      long time = -1L;

      try {
         PackageManager packageManager = context.getPackageManager();
         PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
         time = packageInfo.lastUpdateTime;
         return time;
      } catch (PackageManager.NameNotFoundException e) {
         return time;
      }
   }

   public static byte[] padPkcs7(byte[] input) {
      if (input == null) {
         throw new IllegalArgumentException("Input array is null!");
      } else {
         // Padding length is 16 minus the remainder, so it runs from 1 to 16 and is never 0: 20
         // input bytes give padding 12 and 32 output bytes, and 16 input bytes gain a full block
         // of sixteen 16s.
         byte padding = (byte)(16 - input.length % 16);
         byte[] padded = new byte[input.length + padding];

         int index;
         for(index = 0; index < input.length; ++index) {
            padded[index] = input[index];
         }

         for(index = 0; index < padding; ++index) {
            padded[input.length + index] = padding;
         }

         return padded;
      }
   }

   public static String bytesToHex(byte[] bytes) {
      if (bytes == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder(bytes.length * 2);

         for(int index = 0; index < bytes.length; ++index) {
            // Masking with 15 after the shift undoes sign extension: byte -1 shifted right stays
            // -1, and & 15 yields 15, so it prints "FF"; letters are always uppercase.
            builder.append("0123456789ABCDEF".charAt(bytes[index] >> 4 & 15)).append("0123456789ABCDEF".charAt(bytes[index] & 15));
         }

         return builder.toString();
      }
   }

   public static synchronized Long getRandomSeed() {
      Long seed = randomSeed;
      if (seed != null) {
         return seed;
      }

      Random random = new Random();
      // Server time from KeySetId.getServerTime fills the upper bits and a random int, masked to
      // unsigned, fills the lower 32, so seeds made in the same millisecond still differ when
      // their random values differ.
      randomSeed = Math.abs(KeySetId.getServerTime() << 32 | (random.nextInt() & 0xFFFFFFFFL));
      return randomSeed;
   }

   public static synchronized void resetRandomSeed() {
      randomSeed = null;
   }

   // HKDF extract step: derives the pseudorandom key from salt and input keying material
   public final void init(org.bouncycastle.crypto.DerivationParameters params) {
      HkdfParameters hkdfParams = (HkdfParameters)params;
      org.bouncycastle.crypto.macs.HMac mac = this.digest;
      byte[] salt = hkdfParams.getSalt();
      byte[] ikm = hkdfParams.getIkm();
      if (salt == null) {
         // A null salt, which HkdfParameters also produces from an empty one, is replaced by a key
         // of hashLen zero bytes.
         this.digest.init(new org.bouncycastle.crypto.params.KeyParameter(new byte[this.hashLen]));
      } else {
         this.digest.init(new org.bouncycastle.crypto.params.KeyParameter(salt));
      }

      this.digest.update(ikm, 0, ikm.length);
      byte[] prk = new byte[this.hashLen];
      this.digest.doFinal(prk, 0);
      // From here on the HMac is keyed with the PRK, which every later generateBlock relies on;
      // resetting bytesGenerated and currentBlock starts a fresh stream, so init can also restart
      // a used instance.
      mac.init(new org.bouncycastle.crypto.params.KeyParameter(prk));
      this.info = hkdfParams.getInfo();
      this.bytesGenerated = 0;
      this.currentBlock = new byte[this.hashLen];
   }

   public final int generateBytes(byte[] out, int outOffset) throws DataLengthException, IllegalArgumentException {
      // Output is capped at 255 blocks of hashLen bytes, 5100 with hashLen 20; each call takes 16,
      // so the 319th call after init would reach 5104 and throws, leaving at most 318 calls.
      if (this.bytesGenerated + 16 > this.hashLen * 255) {
         throw new DataLengthException("HKDF may only be used for 255 * HashLen bytes of output");
      } else {
         if (this.bytesGenerated % this.hashLen == 0) {
            this.generateBlock();
         }

         int blockOffset = this.bytesGenerated % this.hashLen;
         // Worked case with hashLen 20: call one makes block 1 and copies 16 bytes; call two
         // copies the last 4 of block 1, then the loop makes block 2 and copies 12; call three
         // copies 8 from each of blocks 2 and 3.
         int copied = Math.min(this.hashLen - this.bytesGenerated % this.hashLen, 16);
         System.arraycopy(this.currentBlock, blockOffset, out, outOffset, copied);
         this.bytesGenerated += copied;
         int remaining = 16 - copied;

         while(remaining > 0) {
            this.generateBlock();
            int chunk = Math.min(this.hashLen, remaining);
            System.arraycopy(this.currentBlock, 0, out, outOffset + copied, chunk);
            this.bytesGenerated += chunk;
            remaining -= chunk;
            copied += chunk;
         }

         return 16;
      }
   }
}
