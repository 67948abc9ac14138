package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** An advisory that a page shows for a title: its kind, how long it shows, and its messages. */
interface Advisory {
    val advisoryBoard: AdvisoryBoard?
    val type: Type?
    val duration: Float
    val delay: Float
    val message: String?
    val secondaryMessage: String?

    /** The advisory's data as JSON, on top of what [jsonElem] holds. */
    fun getData(jsonElem: JsonElement): JsonObject

    enum class Type { CONTENT_ADVISORY, PRODUCT_PLACEMENT_ADVISORY }
}

/** A rating that a rating board gave a title. */
interface RatingDetails {
    val advisoryBoard: AdvisoryBoard?
    val ratingLevel: String?
    val ratingValue: String?
    val ratingId: String?
    val ratingDescription: String?
    val ratingShortDescription: String?
}

/** A reason of a rating (its icon id and text). */
data class ContentAdvisoryIcon(val id: String, val text: String?)

/** The rating boards, by the names the server gives them. */
enum class AdvisoryBoard {
    ES, KMRB, KFCB, NICAM, BRAZIL, BBFC, ZA, PEGI, GRAC, GRAC_18, GRAC_19, BR_PLAY, ESRB, IARC, USK, ACB, NZ;

    companion object {
        fun fromName(name: String?): AdvisoryBoard? = entries.firstOrNull { it.name.equals(name?.replace('-', '_'), ignoreCase = true) }
    }
}

/** The icons of a rating board's ratings and reasons (null where the board has none). */
interface CountryContentAdvisoryProvider {
    fun getAdvisoryIconResource(context: Context, id: String): Int?

    fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int?
}

/** Boards without icons: the rating and its reasons show as two lines of text. */
open class TwoLineContentAdvisoryProvider : CountryContentAdvisoryProvider {
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? = null
}

// The rating icons of these boards are not in the project: their ratings show as text.
class KOCountryContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class KenyaCountryContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class NLCountryContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class UKCountryContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class ZACountryContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class PEGIContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class GRACContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class IARCContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class USKContentAdvisoryProvider : TwoLineContentAdvisoryProvider()

class NZCountryContentAdvisoryProvider : TwoLineContentAdvisoryProvider()
