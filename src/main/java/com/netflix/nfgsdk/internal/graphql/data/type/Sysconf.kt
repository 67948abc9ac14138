/*
 * Input-style value class with two Optional fields that default to Absent. equals checks diff,
 * then putMetric, and hashCode mixes them in that same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Sysconf(
    val diff: Optional<addEnumArrayToJson?> = Optional.Absent,
    val putMetric: Optional<EngagementType?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Sysconf) return false

        if (this.diff != other.diff) {
            return false
        }
        if (this.putMetric != other.putMetric) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // The result is 31*hash(diff) + hash(putMetric), so two instances whose fields are both
        // Absent share one hash, matching their equality.
        __result = 31 * __result + this.diff.hashCode()
        __result = 31 * __result + this.putMetric.hashCode()
        return __result
    }

    /**
     * The printed label differs from the class name, and it shows diff as base and putMetric as
     * capabilitiesByButton.
     */
    override fun toString(): String = "Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$diff, capabilitiesByButton=$putMetric)"
}
