/*
 * Holds one title's content advisory as a data class that acts both as an Advisory and as
 * RatingDetails, and merges its main rating fields into a JSON object through getData.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class ContentAdvisory(
    val i18nRating: String?, val i18nAdvisories: String?, val broadcastReleaseDate: String?,
    val broadcastDistributorName: String?, val icons: List<ContentAdvisoryIcon>?,
    val certSystemConfirmationId: String?,
    override val advisoryBoard: AdvisoryBoard?, override val ratingLevel: String?,
    override val ratingValue: String?, override val ratingId: String?,
    override val ratingDescription: String?, override val ratingShortDescription: String?,
    override val type: Advisory.Type?, override val duration: Float,
    override val delay: Float, override val message: String?, override val secondaryMessage: String?
) : Advisory, RatingDetails {
    override fun getData(jsonElem: JsonElement): JsonObject {
        // A JSON object input is deep-copied so the caller's tree stays unchanged, while any other
        // element, such as an array or JsonNull, starts from an empty object; each addProperty
        // then overwrites any key already present, and a null value is stored as JsonNull.
        val data = if (jsonElem.isJsonObject) jsonElem.asJsonObject.deepCopy() else JsonObject()
        data.addProperty("i18nRating", i18nRating)
        data.addProperty("i18nAdvisories", i18nAdvisories)
        data.addProperty("advisoryBoard", advisoryBoard?.name)
        data.addProperty("ratingLevel", ratingLevel)
        data.addProperty("ratingValue", ratingValue)
        data.addProperty("ratingId", ratingId)
        data.addProperty("type", type?.name)
        data.addProperty("message", message)
        return data
    }
}
