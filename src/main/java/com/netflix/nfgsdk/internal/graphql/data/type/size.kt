/*
 * Wraps one optional NetflixGames input field. Equality and hash come only from that field, so two
 * default instances holding Optional.Absent compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class size(
  public val netflixGames: Optional<NetflixGames> = Optional.Absent,
) {
  public override fun equals(`other`: Any?): Boolean {
    if (this === other) return true
    if (other !is size) return false
    if (netflixGames != other.netflixGames) return false

    return true
  }

  public override fun hashCode(): Int = netflixGames.hashCode()

  /**
   * Prints the netflixGames field under the label "base".
   */
  public override fun toString(): String =
      "PinotCapabilitiesKidsFavoritesSectionTreatmentInput(base=$netflixGames)"
}
