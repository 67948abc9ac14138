/*
 * Constructs a UnionTypeDefinition named NGPProfileSwitchOutcome over three members, including
 * GamerProfileIdAccess's NGPProfileSwitchSuccess type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.UnionTypeDefinition

class GameTermination {
  companion object {
    val type: UnionTypeDefinition = UnionTypeDefinition("NGPProfileSwitchOutcome", NGPProfileSwitchFailure.type,
      FetchPlayerAutoGenHandlesEnd.type, GamerProfileIdAccess.type)
  }
}
