/*
 * Routes rating and advisory icon lookups to a provider chosen by advisory board, building each
 * board's provider on first request and keeping it in a map shared by every caller. A null board
 * falls back to one shared two-line default provider. Both lookup methods go through getProvider
 * and pass the request on unchanged apart from the icon id.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import java.util.Locale

object ContentAdvisoryProvider {
    /**
     * Providers by board, filled lazily by getProvider.
     */
    private val map = mutableMapOf<AdvisoryBoard, CountryContentAdvisoryProvider>()
    private val defaultProvider = TwoLineContentAdvisoryProvider()

    fun getAdvisoryIconResource(context: Context, board: AdvisoryBoard, iconId: String): Int? {
        // Upper-casing with Locale.US keeps the id independent of the device locale, e.g. "pg13"
        // becomes "PG13" before the provider matches it.
        return getProvider(board).getAdvisoryIconResource(context, iconId.uppercase(Locale.US))
    }

    fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean = false): Int? {
        // The board comes from the rating itself, so a rating with no board is answered by the
        // default provider.
        return getProvider(ratingDetails.advisoryBoard).getRatingIconResource(context, ratingDetails, small)
    }

    fun getProvider(board: AdvisoryBoard?): CountryContentAdvisoryProvider = if (board == null) {
        defaultProvider
    } else {
        // As an expression with no else branch, this when must cover every AdvisoryBoard value;
        // GRAC, GRAC_18 and GRAC_19 each get their own GRACContentAdvisoryProvider instance.
        map[board] ?: when (board) {
            AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
            AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
            AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
            AdvisoryBoard.NICAM -> NLCountryContentAdvisoryProvider()
            AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider()
            AdvisoryBoard.BBFC -> UKCountryContentAdvisoryProvider()
            AdvisoryBoard.ZA -> ZACountryContentAdvisoryProvider()
            AdvisoryBoard.PEGI -> PEGIContentAdvisoryProvider()
            AdvisoryBoard.GRAC -> GRACContentAdvisoryProvider()
            AdvisoryBoard.GRAC_18 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.GRAC_19 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
            AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
            AdvisoryBoard.IARC -> IARCContentAdvisoryProvider()
            AdvisoryBoard.USK -> USKContentAdvisoryProvider()
            AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
            AdvisoryBoard.NZ -> NZCountryContentAdvisoryProvider()
        }.also {
            // Storing the new provider means later calls for the same board reuse it instead of
            // building another.
            map[board] = it
        } ?: defaultProvider
    }
}
