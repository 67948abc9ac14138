/*
 * Holds six optional strings and two optional Booleans, each absent unless set. Equality, hashing
 * and the string form cover every field in declaration order. Two instances therefore match only
 * when each pair of Optional wrappers matches, and each change to the field list must be carried
 * into all three methods.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class SubmitGameModerationInput(
  public val gameId: Optional<String?> = Optional.absent(),
  public val playerProfileId: Optional<String?> = Optional.absent(),
  public val playerUCID: Optional<String?> = Optional.absent(),
  public val gameHandle: Optional<String?> = Optional.absent(),
  public val gameName: Optional<String?> = Optional.absent(),
  public val reason: Optional<String?> = Optional.absent(),
  public val isInappropriateBehavior: Optional<Boolean?> = Optional.absent(),
  public val isInappropriateGameHandle: Optional<Boolean?> = Optional.absent(),
) {
  /**
   * The comparison stops at the first field that differs. Because it compares wrappers, an absent
   * field and a present one never match, whatever the value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitGameModerationInput) return false
    if (gameId != other.gameId) return false
    if (playerProfileId != other.playerProfileId) return false
    if (playerUCID != other.playerUCID) return false
    if (gameHandle != other.gameHandle) return false
    if (gameName != other.gameName) return false
    if (reason != other.reason) return false
    if (isInappropriateBehavior != other.isInappropriateBehavior) return false
    if (isInappropriateGameHandle != other.isInappropriateGameHandle) return false

    return true
  }

  /**
   * Folds the eight hashes with multiplier 31 in field order, so reordering these lines changes
   * the result. Int arithmetic wraps on overflow.
   */
  override fun hashCode(): kotlin.Int {
    var result = gameId.hashCode()
    result = 31 * result + playerProfileId.hashCode()
    result = 31 * result + playerUCID.hashCode()
    result = 31 * result + gameHandle.hashCode()
    result = 31 * result + gameName.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + isInappropriateBehavior.hashCode()
    result = 31 * result + isInappropriateGameHandle.hashCode()
    return result
  }

  override fun toString(): String =
      "SubmitGameModerationInput(gameId=$gameId, playerProfileId=$playerProfileId, playerUCID=$playerUCID, gameHandle=$gameHandle, gameName=$gameName, reason=$reason, isInappropriateBehavior=$isInappropriateBehavior, isInappropriateGameHandle=$isInappropriateGameHandle)"
}
