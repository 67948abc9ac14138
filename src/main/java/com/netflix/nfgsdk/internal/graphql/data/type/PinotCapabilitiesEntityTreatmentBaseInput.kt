/*
 * Wraps an optional list of entity kinds, and several treatment inputs here carry it as their
 * base. Equality, hashing and printing all go through that list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEntityTreatmentBaseInput(
    val canHandleEntityKinds: Optional<List<EntityKind>> = Optional.Absent
) {
    /**
     * List equality is ordered and element by element, so Present([A, B]) differs from Present([B,
     * A]) and from Absent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesEntityTreatmentBaseInput) return false

        if (canHandleEntityKinds != other.canHandleEntityKinds) return false

        return true
    }

    override fun hashCode(): Int {
        return canHandleEntityKinds.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEntityTreatmentBaseInput(" +
                "canHandleEntityKinds=$canHandleEntityKinds)"
    }
}
