/*
 * Keeps a string-to-string map that mirrors the JSON object stored in the preference "pin_cache".
 * The constructor loads any stored entries into the map, then each put updates the map and
 * rewrites the whole map as JSON to the same preference; get reads only the in-memory map.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CompositeMetricsCollectorBuilder {

  private Map<String, String> metrics = new HashMap<>();

  private Context context;

  public CompositeMetricsCollectorBuilder(@NonNull Context context) {
    this.context = context;
    // A missing preference yields null and an empty one is skipped, so both start with an empty
    // map.
    String pinCacheRaw = PreferenceUtils.getString(context, "pin_cache", null);
    if (!StringUtils.isEmpty(pinCacheRaw)) {
      try {
        JSONObject pinCacheObj = new JSONObject(pinCacheRaw);
        JSONArray keys = pinCacheObj.names();
        // names() returns null for an object with no keys, so both cases reach the empty-cache
        // log.
        if (keys != null && keys.length() > 0) {
          // The pin cache is not empty
          for (int i = 0; i < keys.length(); i++) {
            String key = keys.getString(i);
            metrics.put(key, pinCacheObj.getString(key));
          }
        } else {
          Log.getMetric("nf_userAgent_pinCache", "PIN cache empty...");
        }
      } catch (Throwable throwable) {
        // Entries copied before the failure stay in the map.
        Log.set("nf_userAgent_pinCache", throwable, "Failed to load pin cache!");
      }
    }
  }

  public final void put(@NonNull String key, @Nullable String value) {
    metrics.put(key, value);

    // Build and store the pin cache
    JSONObject pinCacheObj = new JSONObject();
    synchronized (metrics) {
      try {
        for (String k : metrics.keySet()) {
          // With org.json, a null value removes the key, so a null put is not saved and is absent
          // after reload.
          pinCacheObj.put(k, metrics.get(k));
        }
      } catch (JSONException ignored) {
      }
    }
    PreferenceUtils.putString(context, "pin_cache", pinCacheObj.toString());
  }

  @Nullable
  public final String get(@NonNull String key) {
    return metrics.get(key);
  }
}
