/*
 * Provides string helpers for comparison, blank and empty checks, whitespace replacement,
 * HTML-to-Spanned conversion and UTF-8 decoding. Each helper except decodeUtf8 handles null input
 * with a fixed result instead of throwing.
 */
package com.netflix.mediaclient.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;

public final class StringUtils {
   public static final String LINE_SEPARATOR = System.getProperty("line.separator");
   private static Charset charset = Charset.forName("UTF-8");

   public static boolean equalsNullSafe(String first, String second) {
      boolean result;
      if (first == null) {
         if (second == null) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = first.equals(second);
      }

      return result;
   }

   public static Spanned fromHtml(String html) {
      Spanned result;
      if (html == null) {
         result = null;
      } else if (Build.VERSION.SDK_INT >= 24) {
         // Flag 0 is the legacy HTML mode; older API levels use the single-argument call, which
         // API 24 deprecates.
         result = Html.fromHtml(html, 0);
      } else {
         result = Html.fromHtml(html);
      }

      return result;
   }

   public static boolean isBlank(String text) {
      boolean result;
      if (text == null) {
         result = true;
      } else {
         // trim strips only characters up to U+0020, so a string made of other Unicode spaces is
         // not blank.
         result = "".equals(text.trim());
      }

      return result;
   }

   public static String trimAndReplaceWhitespace(String text, String replacement) {
      String result;
      if (text == null) {
         result = "";
      } else {
         // Each whitespace character is replaced on its own, so "a  b" with "_" becomes "a__b";
         // the replacement is a regex replacement string, so "$" and backslashes in it are treated
         // specially.
         result = text.trim().replaceAll("\\s", replacement);
      }

      return result;
   }

   public static boolean isEmpty(String text) {
      return text == null || text.isEmpty();
   }

   public static boolean isNotEmpty(String text) {
      return !isEmpty(text);
   }

   public static boolean isNotBlank(String text) {
      boolean blank;
      if (text == null) {
         blank = true;
      } else {
         blank = "".equals(text.trim());
      }

      return blank ^ true;
   }

   public static String replaceWhitespace(String text, String replacement, boolean unused) {
      String result;
      if (text == null) {
         result = "";
      } else {
         result = text.replaceAll("\\s", replacement);
      }

      return result;
   }

   public static String decodeUtf8(byte[] bytes) {
      // Malformed byte sequences become the replacement character rather than raising an error.
      return new String(bytes, charset);
   }
}
