/*
 * Picks the drawable resource id for an ACB rating icon from a rating's level code, and returns
 * null for every advisory icon id.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board: AdvisoryBoard = AdvisoryBoard.ACB

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean,
    ): Int? {
        // Compares ratingLevel with each code exactly, so "124" yields ic_acb_18; any other code
        // gives -1, which takeIf turns into null.
        return when (ratingDetails.ratingLevel) {
            "35" -> R.drawable.ic_acb_g
            "70" -> R.drawable.ic_acb_pg
            "80" -> R.drawable.ic_acb_m
            "100" -> R.drawable.ic_acb_ma
            "124" -> R.drawable.ic_acb_18
            else -> -1
        }.takeIf { it > 0 }
    }

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }
}
