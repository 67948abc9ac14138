/*
 * Wraps one optional EngagementType value, Absent by default, so callers can tell an omitted field
 * from one explicitly set to null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SystemMetrics(val getMetric: Optional<EngagementType?> = Optional.Absent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SystemMetrics) return false

        if (this.getMetric != other.getMetric) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + this.getMetric.hashCode()
        return __result
    }

    /**
     * The printed label and field name differ from the class and property names.
     */
    override fun toString(): String = "AB74220_PinotButtonSectionTreatmentInput(capabilitiesByButton=$getMetric)"
}
