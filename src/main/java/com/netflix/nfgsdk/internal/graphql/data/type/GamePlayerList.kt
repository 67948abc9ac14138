/*
 * Constructs a UnionTypeDefinition named PinotButton from eleven member types, including the
 * PinotMessagingHawkinsButton type from GameComplete.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionTypeDefinition

class GamePlayerList {
  companion object {
    val type: UnionTypeDefinition = UnionTypeDefinition("PinotButton", eventType.type, Command.set(),
      CurrentProfile.type, getPreferredLanguage.type, Profile.type,
      StatRecord.set(), getSymbolicationId.type, DeepLinkConfig.type,
      CpuMetrics.metric, GameComplete.type, sparseIntArrayEquals.type)
  }
}
