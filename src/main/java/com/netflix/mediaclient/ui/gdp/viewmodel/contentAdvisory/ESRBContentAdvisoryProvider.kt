/*
 * Maps ESRB rating levels to game-rating drawables and supplies no advisory icons, returning null
 * for any id.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ESRBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ESRB

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    /**
     * Levels match as exact strings: "100" gives the M drawable, while an unlisted "90" gives -1,
     * dropped to null by takeIf; small is ignored.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean) =
        when (ratingDetails.ratingLevel) {
            "110" -> R.drawable.esrb_rating_ao
            "100" -> R.drawable.esrb_rating_m
            "80" -> R.drawable.esrb_rating_t
            "70" -> R.drawable.esrb_rating_e10
            "35" -> R.drawable.esrb_rating_e
            else -> -1
        }.takeIf { it > 0 }
}
