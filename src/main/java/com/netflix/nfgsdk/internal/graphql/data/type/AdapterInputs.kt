package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// The input types that input adapters of data/type/adapter and data/type/d write and no file
// declares: each holds the fields that its adapter writes, under the members that the adapter reads
// them by (an optional field written with a nullable adapter is Optional<T?>).

data class PreferredLanguageResetCached(
    val id: Optional<String?> = Optional.Absent,
    val handle: Optional<String?> = Optional.Absent,
)

data class SignedInFailedWithErrors(
    val iTunesIdentifier: Optional<String?> = Optional.Absent,
    val locale: Optional<String?> = Optional.Absent,
    val storeCountry: Optional<String?> = Optional.Absent,
)

data class ApiEnd(private val payload: Optional<String?> = Optional.Absent) {
    fun payload(): Optional<String?> = payload
}

data class DiscreteEvent(private val receiverId: String) {
    fun receiverId(): String = receiverId
}

data class SimpleOperation(val playerId: String)

/** Its adapter writes metric as playerId. */
data class SocialFriendshipStatusUpdated(val metric: String)

/** Its adapter writes metric as guestPlayerId. */
data class AchievementNotificationShown(val metric: String)
