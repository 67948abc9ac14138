/*
 * Keeps a multimap on a LinkedHashMap from each key to an ArrayList of its values, so keys stay in
 * first-insertion order and each key's values stay in the order they were added. Map-style get and
 * remove answer with the last value added for a key. size counts keys, while entrySet and values
 * flatten all the lists.
 */
package com.netflix.mediaclient.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class VolleyError<K, V> implements logVDump<K, V> {
  /**
   * get and remove cast the stored lists to ArrayList. This holds because put and putAll are the
   * only code here that stores lists, and both create ArrayLists.
   */
  private LinkedHashMap<K, Collection<V>> map;

  public VolleyError() {
    this.map = new LinkedHashMap<>();
  }

  public VolleyError(int size) {
    this.map = new LinkedHashMap<>(size);
  }

  public static class Pair<K, V> implements Map.Entry<K, V> {
    private K key;
    private V value;
    public Pair(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Pair<?, ?> pair = (Pair<?, ?>) o;

      if (key != null ? !key.equals(pair.key) : pair.key != null) return false;
      return value != null ? value.equals(pair.value) : pair.value == null;
    }

    @Override public K getKey() {
      return key;
    }

    @Override public V getValue() {
      return value;
    }

    @Override public int hashCode() {
      int result = key != null ? key.hashCode() : 0;
      result = 31 * result + (value != null ? value.hashCode() : 0);
      return result;
    }

    @Override public V setValue(V object) {
      value = object;
      return object;
    }
  }

  @Override
  public final void clear() {
    map.clear();
  }

  @Override public final boolean containsKey(Object k) {
    return map.containsKey(k);
  }

  @Override public final boolean containsValue(Object v) {
    for (K key : map.keySet()) {
      Collection<V> list = map.get(key);
      if (list != null && list.contains(v)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Pairs compare by key and value, so the set drops repeats: key a with values [1, 1, 2] yields
   * only (a,1) and (a,2). Changing a returned Pair does not touch the map.
   */
  @Override public final Set<Map.Entry<K, V>> entrySet() {
    Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
    for (Map.Entry<K, Collection<V>> entry : map.entrySet()) {
      for (V value : entry.getValue()) {
        entries.add(new Pair<>(entry.getKey(), value));
      }
    }
    return entries;
  }

  /**
   * Example: put(a,1) then put(a,2) makes get(a) return 2. An absent key and a last value that is
   * null both give null.
   */
  @Override public final V get(Object k) {
    Collection<V> list = map.get(k);
    if (list != null && list.size() > 0) {
      return ((ArrayList<V>) list).get(list.size() - 1);
    }
    return null;
  }

  /**
   * Returns the stored list itself, so changes made to it show in this map. An absent key gives
   * null.
   */
  @Override public final Collection<V> AuthFailureError(K k) {
    return map.get(k);
  }

  @Override public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override public final Set<K> keySet() {
    return map.keySet();
  }

  /**
   * Appends instead of replacing, and returns v rather than an earlier value.
   */
  @Override public final V put(K k, V v) {
    Collection<V> list = map.get(k);
    if (list == null) {
      list = new ArrayList<>();
      map.put(k, list);
    }
    list.add(v);
    return v;
  }

  @Override public final void putAll(Map<? extends K, ? extends V> map) {
    // If it is a multi map as well, use the method for adding collections.
    if (map instanceof logVDump) {
      logVDump mmap = (logVDump) map;
      for (K key : map.keySet()) {
        Collection values = mmap.AuthFailureError(key);
        Collection<V> list = this.map.get(key);
        if (list != null) {
          list.addAll(values);
        } else {
          this.map.put(key, new ArrayList<V>(values));
        }
      }
    } else {
      // Otherwise add each value separately.
      for (K key : map.keySet()) {
        V v = map.get(key);
        this.put(key, v);
      }
    }
  }

  /**
   * Drops every value of the key at once and returns the last of them.
   */
  @Override public final V remove(Object k) {
    Collection<V> list = map.remove(k);
    if (list != null && list.size() > 0){
      return ((ArrayList<V>) list).get(list.size() - 1);
    }
    return null;
  }

  /**
   * Counts keys, not values: put(a,1) and put(a,2) give size 1 while values() holds two items.
   */
  @Override public final int size() {
    return map.size();
  }

  @Override public final Collection<V> values() {
    Collection<V> values = new ArrayList<>();
    for (Map.Entry<K, Collection<V>> entry : map.entrySet()) {
      for (V value : entry.getValue()) {
        values.add(value);
      }
    }
    return values;
  }


}
