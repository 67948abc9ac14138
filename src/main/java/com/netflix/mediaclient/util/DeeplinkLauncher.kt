/*
 * Opens game-related destinations through implicit VIEW intents and reports success as a Boolean
 * where callers need it. Title and game links are built from a video id, an optional
 * sharedMetadataUuid and a ueid query. launch tries a caller-supplied deeplink, then the package's
 * launch intent, then the Play Store, and the Play Store step falls back to a browser URL. Each
 * wrapped intent start catches only ActivityNotFoundException, logs it under logTag and reports
 * false.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat.startActivity
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.BaseLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

object DeeplinkLauncher : BaseLauncher("DeeplinkLaunchUtils") {

    /**
     * Opens the title deeplink for the given video id.
     */
    fun openTitle(context: Context, videoId: Int, sharedMetadataUuid: String?, ueid: String): Boolean {
        val builder = Uri.Builder()
            .scheme("https")
            .authority("www.netflix.com")
            .appendPath("title")
            .appendPath(videoId.toString())
        // appendQueryParameter returns the same builder, so the let yields that builder and the
        // elvis only matters when sharedMetadataUuid is null; for example, id 123, a null uuid and
        // ueid u1 give path title/123 with only ueid=u1 in the query.
        val baseUrl = (sharedMetadataUuid?.let { builder.appendQueryParameter("sharedMetadataUuid", it) } ?: builder)
            .appendQueryParameter("ueid", ueid)
            .build()

        val intent = Intent(Intent.ACTION_VIEW, baseUrl)
        try {
            startActivity(context, intent, null)
            return true
        } catch (e: ActivityNotFoundException) {
            Log.warn(logTag, "openDpDeeplink: fail to find activity to launch " + e.message)
        }
        return false
    }

    /**
     * Returns true if the store intent starts; otherwise returns whatever opening the web store
     * URL returns.
     */
    private fun openInPlayStore(context: Context, playStoreId: String, sharedMetadataUuid: String?): Boolean {
        val marketIntent = getPlayStoreIntent(playStoreId)
        marketIntent.putExtra("source", "game_sdk_android")
        marketIntent.putExtra("sharedMetadataUuid", sharedMetadataUuid)
        try {
            startActivity(context, marketIntent, null)
            return true
        } catch (e: ActivityNotFoundException) {
            Log.warn(logTag, "openInPlayStore: fail to find PlayStore to launch " + e.message)
        }

        // With no store app to handle the market intent, the same listing is tried as a web URL
        // that carries the same source and sharedMetadataUuid values.
        return openUrl(context, playStoreUrl(playStoreId, sharedMetadataUuid))
    }

    @JvmStatic
    fun playStoreUrl(playStoreId: String, sharedMetadataUuid: String?): String {
        val url = "https://play.google.com/store/apps" +
                "/details?id=${playStoreId}" +
                "&source=game_sdk_android" +
                "&sharedMetadataUuid=$sharedMetadataUuid"
        return url
    }

    private fun openUrl(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(context, intent, null)
            return true
        } catch (e: ActivityNotFoundException) {
            Log.warn(logTag, "openUrl: fail to find activity to launch " + e.message)
            return false
        }
    }

    /**
     * Starts GdpActivity when the context is a NetflixActivity; always returns false.
     */
    @JvmStatic
    fun openGdp(context: Context, videoId: Int, sharedMetadataUuid: String?, trackingInfo: TrackingInfo): Boolean {
        val netflixActivity = context as? NetflixActivity
        if (netflixActivity != null) {
            val session = NetflixActivitySessionKeyGenerator.generate("gdp")
            GdpActivity.startGdpActivity(netflixActivity, session, videoId, sharedMetadataUuid, trackingInfo)
        }
        return false
    }

    /**
     * Opens the game deeplink for the given video id.
     */
    fun openGame(context: Context, videoId: Int, sharedMetadataUuid: String?, ueid: String): Boolean {
        val builder = Uri.Builder()
            .scheme("https")
            .authority("www.netflix.com")
            .appendPath("game")
            .appendPath(videoId.toString())
        // Built the same way as in openTitle, but with a game path segment; when present,
        // sharedMetadataUuid comes before ueid in the query.
        val baseUrl = (sharedMetadataUuid?.let { builder.appendQueryParameter("sharedMetadataUuid", it) } ?: builder)
            .appendQueryParameter("ueid", ueid)
            .build()

        val intent = Intent(Intent.ACTION_VIEW, baseUrl)
        try {
            startActivity(context, intent, null)
            return true
        } catch (e: ActivityNotFoundException) {
            Log.warn(logTag, "openDpDeeplink: fail to find activity to launch " + e.message)
        }
        return false
    }

    fun launch(context: Context, packageID: String, sharedMetadataUuid: String?, deeplinkUrl: String?) {
        // Parameters are appended to any query the deeplink already has; a null deeplinkUrl leaves
        // url null and goes straight to the package launch.
        val url = deeplinkUrl?.let {
            val builder = Uri.parse(it).buildUpon()
            (sharedMetadataUuid?.let { uuid -> builder.appendQueryParameter("sharedMetadataUuid", uuid) } ?: builder)
                .appendQueryParameter("source", "game_sdk_android")
                .build()
                .toString()
        }
        // Returns early only when the deeplink actually resolved to an activity; a failed deeplink
        // falls through to the package-based attempts.
        if (url != null && openUrl(context, url)) {
            return
        }
        // deeplinking application by package name
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageID)
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null is what selects the Play Store branch.
        if (launchIntent != null) {
            startActivity(context, launchIntent, null)
        } else {
            // No launchable app for the package: fall back to its Play Store page.
            openInPlayStore(context, packageID, sharedMetadataUuid)
        }
    }
}
