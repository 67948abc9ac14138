/*
 * Carries two optional input fields, both Absent unless given, with structural equals and
 * hashCode, so two instances match only when both wrappers match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class StatsService(val set: Optional<addEnumArrayToJson?> = Optional.Absent,
    val CompositeMetrics: Optional<EngagementType?> = Optional.Absent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StatsService) return false

        if (this.set != other.set) {
            return false
        }
        if (this.CompositeMetrics != other.CompositeMetrics) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // Field order matters to the result: hashes 1 then 2 give 31*1+2 = 33, while 2 then 1 give
        // 31*2+1 = 63.
        __result = 31 * __result + this.set.hashCode()
        __result = 31 * __result + this.CompositeMetrics.hashCode()
        return __result
    }

    /**
     * Output uses the labels base and capabilitiesByButton for set and CompositeMetrics.
     */
    override fun toString(): String = "PinotCapabilitiesAwardsBillboardEntityTreatmentInput(base=$set, capabilitiesByButton=$CompositeMetrics)"
}
