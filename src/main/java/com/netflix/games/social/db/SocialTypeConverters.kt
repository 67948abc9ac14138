package com.netflix.games.social.db

import androidx.room.TypeConverter

/**
 * Room's converters of the social store: relationship and notification state as their ordinals,
 * the evidence list as comma-separated names. The evidence pair's names are the DAO's: "to" makes
 * the text, "from" reads it.
 */
class SocialTypeConverters {
    @TypeConverter
    fun fromSocialPlayerState(relationship: SocialRelationship): Int = relationship.ordinal

    @TypeConverter
    fun toSocialPlayerState(value: Int): SocialRelationship? = SocialRelationship.entries.getOrNull(value)

    @TypeConverter
    fun fromSocialNotificationState(state: SocialNotificationState): Int = state.ordinal

    @TypeConverter
    fun toSocialNotificationState(value: Int): SocialNotificationState =
        SocialNotificationState.entries.getOrElse(value) { SocialNotificationState.NONE }

    @TypeConverter
    fun toSocialEvidenceList(evidences: List<SocialEvidence>): String = evidences.joinToString(",") { it.name }

    @TypeConverter
    fun fromSocialEvidenceList(value: String): List<SocialEvidence> =
        value.split(",").filter { it.isNotEmpty() }.map { SocialEvidence.valueOf(it) }
}
