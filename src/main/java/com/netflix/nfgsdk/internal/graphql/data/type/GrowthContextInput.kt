/*
 * Bundles four optional context values (node, action, action name and session id) as a GraphQL
 * input object, each defaulting to Optional.Absent so callers set only what they know and the rest
 * is omitted. equals compares the four fields in order and stops at the first mismatch, while
 * hashCode folds them with the 31 multiplier so equal objects hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class GrowthContextInput(
  val growthInputNode: Optional<GrowthInputNode?> = Optional.Absent,
  val growthAction: Optional<GrowthAction?> = Optional.Absent,
  val growthActionName: Optional<String?> = Optional.Absent,
  val sessionId: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrowthContextInput) return false
    if (growthInputNode != other.growthInputNode) return false
    if (growthAction != other.growthAction) return false
    if (growthActionName != other.growthActionName) return false
    if (sessionId != other.sessionId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = growthInputNode.hashCode()
    // Each step multiplies the running value by 31 before adding the next field's hash, so field
    // order matters: field hashes 1, 2, 3, 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
    result = 31 * result + growthAction.hashCode()
    result = 31 * result + growthActionName.hashCode()
    result = 31 * result + sessionId.hashCode()
    return result
  }

  override fun toString(): String {
    val growthInputNode = "growthInputNode=${this.growthInputNode}"
    val growthAction = "growthAction=${this.growthAction}"
    val growthActionName = "growthActionName=${this.growthActionName}"
    val sessionId = "sessionId=${this.sessionId}"
    return "GrowthContextInput($growthInputNode, $growthAction, $growthActionName, $sessionId)"
  }
}
