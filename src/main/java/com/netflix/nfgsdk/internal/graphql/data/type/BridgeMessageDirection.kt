/*
 * Holds two optional input fields compared by hand-written equals and hashCode, both of which use
 * base first and then canHandleInfiniteScroll.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class BridgeMessageDirection private constructor(
  val base: Optional<PinotCapabilitiesBaseInput>,
  val canHandleInfiniteScroll: Optional<Boolean>
  ) {
    /**
     * The full constructor is private, so code outside the class can only use this form, which
     * leaves both fields Absent.
     */
    constructor() : this(Optional.Absent, Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BridgeMessageDirection) {
            return false
        }
        if (base != other.base) {
            return false
        }
        return canHandleInfiniteScroll == other.canHandleInfiniteScroll
    }

    /**
     * The hash mixes the same two fields that equals compares, so equal instances always hash
     * alike.
     */
    override fun hashCode(): Int = base.hashCode() * 31 + canHandleInfiniteScroll.hashCode()

    override fun toString(): String =
        "PinotCapabilitiesCarouselSectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
}
