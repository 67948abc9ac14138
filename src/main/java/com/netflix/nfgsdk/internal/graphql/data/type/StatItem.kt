/*
 * Holds two optional input fields, compared and hashed field by field. Each defaults to
 * Optional.Absent, meaning the field was not supplied, which compares unequal to Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class StatItem(val CompositeMetrics: Optional<NetflixGames?> = Optional.Absent,
    val diff: Optional<Boolean?> = Optional.Absent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StatItem) return false

        if (this.CompositeMetrics != other.CompositeMetrics) {
            return false
        }
        if (this.diff != other.diff) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // Starting from zero, the two steps give 31 times the first hash plus the second, so
        // hashes 1 and 2 yield 33.
        __result = 31 * __result + this.CompositeMetrics.hashCode()
        __result = 31 * __result + this.diff.hashCode()
        return __result
    }

    /**
     * The printed label and field names differ from the class and property names, so log output
     * will not show StatItem.
     */
    override fun toString(): String = "PinotCapabilitiesBillboardSectionTreatmentInput(base=$CompositeMetrics, canHandleHiddenEntities=$diff)"
}
