/*
 * Maps Spanish rating levels to age-rating drawables and supplies no advisory icons, returning
 * null for every id.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ES

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    /**
     * A level outside the five listed, e.g. "50" or null, gives -1, which takeIf turns into null;
     * small is ignored.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean) =
        when (ratingDetails.ratingLevel) {
            "35" -> R.drawable.ca_es_ratings_0
            "41" -> R.drawable.ca_es_ratings_7
            "80" -> R.drawable.ca_es_ratings_12
            "110" -> R.drawable.ca_es_ratings_16
            "1000" -> R.drawable.ca_es_ratings_18
            else -> -1
        }.takeIf { it > 0 }
}
