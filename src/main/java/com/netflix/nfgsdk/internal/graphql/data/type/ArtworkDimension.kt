/*
 * Holds six optional artwork sizing values, each absent unless passed, and gives them value
 * semantics. Equality, the hash code and the string form are all built from the same six fields in
 * declaration order, so two instances built from equal arguments compare equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ArtworkDimension(
    val width: Optional<Int?> = Optional.absent(),
    val height: Optional<Int?> = Optional.absent(),
    val matchStrategy: Optional<ArtworkMatchStrategy?> = Optional.absent(),
    val widthVariance: Optional<Int?> = Optional.absent(),
    val heightVariance: Optional<Int?> = Optional.absent(),
    val scaleStrategy: Optional<ArtworkScaleStrategy?> = Optional.absent(),
) {
    /**
     * Returns false at the first field that differs; the order of the checks does not change the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtworkDimension) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (matchStrategy != other.matchStrategy) return false
        if (widthVariance != other.widthVariance) return false
        if (heightVariance != other.heightVariance) return false
        if (scaleStrategy != other.scaleStrategy) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the six field hashes with multiplier 31 in declaration order, and Int overflow
        // wraps around. For example, hashes 1,0,0,0,0,0 give 31^5 = 28629151.
        return (((((width.hashCode() * 31 + height.hashCode()) * 31 + matchStrategy.hashCode()) * 31 +
                widthVariance.hashCode()) * 31 + heightVariance.hashCode()) * 31 + scaleStrategy.hashCode())
    }

    override fun toString(): String {
        return "ArtworkDimension(width=$width, height=$height, matchStrategy=$matchStrategy, widthVariance=$widthVariance, heightVariance=$heightVariance, scaleStrategy=$scaleStrategy)"
    }
}
