/*
 * Carries an optional token, error text and duration in milliseconds, each absent by default, and
 * bases equality, hashing and the string form on all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class AcquisitionRecaptchaResult(
  public val token: Optional<String?> = Optional.absent(),
  public val error: Optional<String?> = Optional.absent(),
  public val durationMs: Optional<Int?> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcquisitionRecaptchaResult) return false
    if (token != other.token) return false
    if (error != other.error) return false
    if (durationMs != other.durationMs) return false

    return true
  }

  /**
   * Folds the three hashes with multiplier 31: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, and
   * large values wrap in Int arithmetic.
   */
  override fun hashCode(): kotlin.Int {
    var result = token.hashCode()
    result = 31 * result + error.hashCode()
    result = 31 * result + durationMs.hashCode()
    return result
  }

  override fun toString(): String =
      "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"
}
