package com.netflix.mediaclient.util;

import java.util.Collection;
import java.util.Map;

/** A map that holds several values under one key (VolleyError is one). */
public interface logVDump<K, V> extends Map<K, V> {
    /** Every value under the key, or null. */
    Collection<V> AuthFailureError(K key);
}
