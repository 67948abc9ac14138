/*
 * Wraps a single optional addEnumArrayToJson value, Absent unless given, with equality and hashing
 * that depend only on that wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class StatefulSystemMetricsCollector(val CompositeMetrics: Optional<addEnumArrayToJson?> = Optional.Absent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StatefulSystemMetricsCollector) return false

        if (this.CompositeMetrics != other.CompositeMetrics) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // With one field, the hash is just 31 times that field's hash, so a field hash of 5 gives
        // 155.
        __result = 31 * __result + this.CompositeMetrics.hashCode()
        return __result
    }

    override fun toString(): String = "AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(base=$CompositeMetrics)"
}
