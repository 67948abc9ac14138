/*
 * Holds an achievement status as its __typename with nullable Unlocked and Locked payloads for the
 * two variants.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class AchievementStatus(
  val __typename: String,
  val onNGPAchievement_Unlocked: Unlocked?,
  val onNGPAchievement_Locked: Locked?
) : m_2 {
  data class Unlocked(
    val unlockedAt: Any,
    val markedReadAt: Any?
  ) {
    /**
     * Overridden so the printed name is OnNGPAchievement_Unlocked rather than the class name
     * Unlocked.
     */
    override fun toString(): String =
        "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"
  }

  data class Locked(
    val isHidden: Boolean
  ) {
    override fun toString(): String = "OnNGPAchievement_Locked(isHidden=$isHidden)"
  }
}
