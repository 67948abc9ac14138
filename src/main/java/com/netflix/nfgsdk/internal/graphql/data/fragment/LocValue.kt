/*
 * Wraps one optional string as a value type: two instances are equal when their strings are equal
 * or both null, and a null string hashes to 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

class LocValue(
  val value: String?
) : m_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocValue) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var _hash = 0
    _hash = 31 * _hash + (value?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String = "LocValue(value=$value)"

  companion object {
    // Not read anywhere in this class.
    private var count: Int = 0
  }
}
