/*
 * Input value for a games home request that pairs a required path string with optional page
 * capabilities; both fields take part in equality, hashing and the printed form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotGamesSdkHomeRequestOptionsInput(
  public val pageCapabilities: Optional<PageCapabilitiesInput>,
  public val path: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkHomeRequestOptionsInput) return false
    if (pageCapabilities != other.pageCapabilities) return false
    if (path != other.path) return false
    return true
  }

  override fun hashCode(): Int {
    var result = pageCapabilities.hashCode()
    // Combines the two hashes as 31 times the pageCapabilities hash plus the path hash; for
    // example, hashes 2 and 5 give 67.
    result = 31 * result + path.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=$pageCapabilities, path=$path)"
}
