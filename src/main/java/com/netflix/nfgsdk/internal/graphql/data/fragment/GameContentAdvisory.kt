/*
 * Models a game's content advisory as a fragment result in which ContentAdvisory may be absent.
 * Every field inside it is nullable too, including the Reason list and each Reason's icon id and
 * text. Each class spells out its own toString field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class GameContentAdvisory(
    val contentAdvisory: ContentAdvisory?,
) : m_2 {
    override fun toString(): String = "GameContentAdvisory(contentAdvisory=$contentAdvisory)"

    data class ContentAdvisory(
        val certificationValue: String?,
        val certificationRatingId: Int?,
        val boardId: Int?,
        /**
         * The name of the board this certification belongs to
         */
        val boardName: String?,
        /**
         * The i18n/localized rating
         */
        val i18nRating: String?,
        /**
         * The maturity rating level
         */
        val maturityLevel: Int?,
        /**
         * reasons for the rating
         */
        val reasons: List<Reason>?,
        val maturityDescription: String?,
        /**
         * The short description of the rating
         */
        val shortDescription: String?,
    ) {
        /**
         * Built from concatenated pieces that list every constructor field in order, so adding a
         * field means updating this string as well.
         */
        override fun toString(): String =
            "ContentAdvisory(certificationValue=$certificationValue, certificationRatingId=$certificationRatingId, boardId=" +
                "$boardId, boardName=$boardName, i18nRating=$i18nRating, maturityLevel=$maturityLevel" +
                ", reasons=$reasons, maturityDescription=$maturityDescription, shortDescription=$shortDescription" +
                ")"
    }

    /**
     * One entry in reasons, pairing an optional icon id with optional text.
     */
    data class Reason(
        val iconId: Int?,
        val text: String?,
    ) {
        override fun toString(): String = "Reason(iconId=$iconId, text=$text)"
    }
}
