/*
 * Input object whose base nests a NetflixGames value and whose optional AchievementMetadata list
 * defaults to absent rather than an empty list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixResultCompanion(
    val base: Optional<NetflixGames> = Optional.absent(),
    val canHandleBackgroundKinds: Optional<List<AchievementMetadata>> = Optional.absent(),
) {
    override fun toString() =
        "PinotCapabilitiesStandardSectionTreatmentInput(base=$base, canHandleBackgroundKinds=$canHandleBackgroundKinds)"
}
