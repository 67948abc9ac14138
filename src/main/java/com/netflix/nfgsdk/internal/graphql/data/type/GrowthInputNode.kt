/*
 * Input value with three optional fields, each defaulting to absent, so callers set only the
 * fields they need.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GrowthInputNode(
  val inputNode: Optional<String> = Optional.absent(),
  val inputUserJourneyNode: Optional<InputUserJourneyNode> = Optional.absent(),
  val nodeType: Optional<NodeType> = Optional.absent()
) {
  /**
   * Gives the same form a data class would generate: the class name, then each field as
   * name=value.
   */
  override fun toString(): String = "GrowthInputNode(inputNode=" + inputNode + ", inputUserJourneyNode=" + inputUserJourneyNode +
      ", nodeType=" + nodeType + ")"
}
