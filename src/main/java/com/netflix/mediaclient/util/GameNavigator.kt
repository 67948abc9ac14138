package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.cl.CommonCommandFields
import com.netflix.mediaclient.Log

/** Where a game entity of the discovery home leads: its details page, the store, the Netflix app or the game itself. */
object GameNavigator {
    private const val TAG = "nf_GameNavigator"

    fun openDisplayPage(context: Context, gameId: Int, commonCommandFields: CommonCommandFields, trackingInfo: TrackingInfo) {
        DeeplinkLauncher.openGdp(context, gameId, null, trackingInfo)
    }

    fun openAppStore(context: Context, url: String, commonCommandFields: CommonCommandFields, trackId: Int?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.warn(TAG, "openAppStore: no activity for $url")
        }
    }

    fun openNetflixApp(context: Context, gameId: Int, commonCommandFields: CommonCommandFields, gameName: String) {
        DeeplinkLauncher.openGame(context, gameId, null, "")
    }

    /** Opens the game by its intent URI, or its installed app, or its store page. */
    fun launchGame(context: Context, appPackageName: String, commonCommandFields: CommonCommandFields, intent: String?) {
        DeeplinkLauncher.launch(context, appPackageName, null, intent)
    }
}
