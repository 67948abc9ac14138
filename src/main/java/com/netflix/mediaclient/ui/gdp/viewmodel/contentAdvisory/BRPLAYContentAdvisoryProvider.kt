/*
 * Maps a Brazil play rating level to a rating-icon drawable, reusing the Brazil rating images, and
 * returns null for every advisory icon id.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class BRPLAYContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BR_PLAY

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Keys on ratingLevel, not ratingValue, so "90" gives ca_br_ratings_14; unlisted levels
        // give -1, which takeIf turns into null.
        return when (ratingDetails.ratingLevel) {
            "10"-> R.drawable.ca_br_ratings_l
            "70"-> R.drawable.ca_br_ratings_10
            "80"-> R.drawable.ca_br_ratings_12
            "90"-> R.drawable.ca_br_ratings_14
            "95"-> R.drawable.ca_br_ratings_16
            "124"-> R.drawable.ca_br_ratings_18
            else -> -1
        }.takeIf { it > 0 }
    }

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }
}
