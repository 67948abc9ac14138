/*
 * Picks the drawable for a Brazil rating icon from a rating's value string, and returns null for
 * every advisory icon id.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BRAZIL

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Upper-casing with Locale.US makes the match case-insensitive and independent of the
        // device locale, so "a12" finds ca_br_ratings_a12. A null ratingValue or an unlisted value
        // reaches null, and takeIf passes only non-null positive ids.
        return when (ratingDetails.ratingValue?.uppercase(Locale.US))  {
            "L"->          R.drawable.ca_br_ratings_l
            "10"->          R.drawable.ca_br_ratings_10
            "12"->          R.drawable.ca_br_ratings_12
            "14"->          R.drawable.ca_br_ratings_14
            "16"->          R.drawable.ca_br_ratings_16
            "18"->          R.drawable.ca_br_ratings_18
            "AL"->          R.drawable.ca_br_ratings_al
            "A10"->         R.drawable.ca_br_ratings_a10
            "A12"->         R.drawable.ca_br_ratings_a12
            "A14"->         R.drawable.ca_br_ratings_a14
            "A16"->         R.drawable.ca_br_ratings_a16
            "A18"->         R.drawable.ca_br_ratings_a18
            else -> null
        }.takeIf { it!= null && it > 0 }
    }

    /**
     * No advisory icon is supplied for this board, whatever the id.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }
}
