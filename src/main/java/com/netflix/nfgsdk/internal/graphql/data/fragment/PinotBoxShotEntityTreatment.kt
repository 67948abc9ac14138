/*
 * Immutable model of a box-shot treatment: an optional typed movie-or-show entity, plus optional
 * contextual artwork whose vertical art carries a type name and a basic image.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class PinotBoxShotEntityTreatment(
    val unifiedEntity: UnifiedEntity?,
    val contextualArtwork: ContextualArtwork?,
) : m_2 {
    data class UnifiedEntity(
        val __typename: String,
        val movieOrShowEntity: MovieOrShowEntity,
    )

    data class ContextualArtwork(
        val verticalArtwork: VerticalArtwork?,
    )

    data class VerticalArtwork(
        val __typename: String,
        val basicImage: BasicImage,
    )
}
