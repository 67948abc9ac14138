/*
 * Pairs a setImp key with a string value. Both are required and non-null, and both take part in
 * equality and hashing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class snapshot(
  public val key: setImp,
  public val `value`: String,
) {
  public override fun equals(`other`: Any?): Boolean {
    if (this === other) return true
    if (other !is snapshot) return false
    // The key is matched by reference, not by equals, so distinct key objects never match even if
    // their contents are alike.
    if (key !== other.key) return false
    if (value != other.value) return false

    return true
  }

  /**
   * Keys hashing to 1 and values hashing to 2 combine to 31*1+2 = 33.
   */
  public override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  public override fun toString(): String = "GrowthPlayerSupportUrlMetadata(key=$key, value=$value)"
}
