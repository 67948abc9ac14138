package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionTypeDefinition

class GamePlayerList {
  companion object {
    /**
     * Union named PinotButton; its eleven members' types are initialized before it is built.
     */
    val type: UnionTypeDefinition = UnionTypeDefinition("PinotButton", eventType.type, Command.type,
      CurrentProfile.type, getPreferredLanguage.type, Profile.type,
      StatRecord.type, getSymbolicationId.type, DeepLinkConfig.type,
      CpuMetrics.type, GameComplete.type, sparseIntArrayEquals.type)
  }
}
