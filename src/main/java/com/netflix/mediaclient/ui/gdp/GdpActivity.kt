/*
 * Hosts a game's details page. The game id from the intent keys the GdpViewModel, whose details
 * flow is collected as Compose state and drawn by GdpScreen. The screen's callbacks come back here
 * to check installation, launch, share or open a related game. startGdpActivity writes the three
 * extras this activity reads, with the tracking info stored as JSON text and rebuilt in
 * trackingInfo.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.internal.Clock
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.gdp.compose.GdpScreen
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetails
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.util.DeeplinkLauncher
import org.json.JSONObject
import java.util.UUID

/**
 * A game's details page: its billboard, play and share, synopsis, modes, media, more details and
 * related games. Play opens the game, or its store page when it is not installed.
 */
class GdpActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.GdpActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.netflixGameUi

    /**
     * Lazy because the intent is not available while the activity is being constructed. A missing
     * extra gives 0, which still goes to the view model's factory.
     */
    private val gameId: Int by lazy { intent.getIntExtra(EXTRA_GAME_ID, 0) }
    private val viewModel: GdpViewModel by viewModels { GdpViewModel.Factory(gameId) }

    /**
     * Rebuilds tracking info from the JSON text that startGdpActivity stored. With no extra, it
     * returns null.
     */
    override fun trackingInfo(): TrackingInfo? =
        intent.getStringExtra(EXTRA_TRACKING_INFO)?.let { json -> TrackingInfo { JSONObject(json) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val details by viewModel.details.collectAsState()
            HawkinsTheme {
                GdpScreen(
                    details = details,
                    isPlayable = ::isInstalled,
                    onPlayOrDownload = ::play,
                    onShare = ::share,
                    onSimilarGameClick = ::openSimilarGame,
                )
            }
        }
    }

    /**
     * A game counts as installed when the package manager returns a launch intent for its package.
     * No package name counts as not installed.
     */
    private fun isInstalled(game: GameDetails): Boolean =
        game.packageName?.let { packageManager.getLaunchIntentForPackage(it) } != null

    private fun play(game: GameDetails) {
        // Does nothing without a package name. Otherwise it passes the shared-metadata id from the
        // intent, which may be null, to the launcher.
        game.packageName?.let { DeeplinkLauncher.launch(this, it, intent.getStringExtra(EXTRA_SHARED_METADATA_UUID), null) }
    }

    private fun share(game: GameDetails) {
        // Prefers the game's share URL, then a store URL built from its package name, and with
        // neither nothing is shared. Each share gets the current time and a fresh random UUID.
        val url = game.shareUrl ?: game.packageName?.let { DeeplinkLauncher.playStoreUrl(it, null) } ?: return
        ShareActivity.launch(this, ShareModalConfig(game.title, url), Clock.now(), UUID.randomUUID().toString())
    }

    private fun openSimilarGame(game: SimilarGame) {
        // The related game's id goes into its tracking info as videoId.
        val tracking = TrackingInfo { JSONObject().put("videoId", game.id) }
        DeeplinkLauncher.openGdp(this, game.id, game.sharedMetadataUUID, tracking)
    }

    companion object {
        private const val EXTRA_GAME_ID = "gameId"
        private const val EXTRA_SHARED_METADATA_UUID = "sharedMetadataUuid"
        private const val EXTRA_TRACKING_INFO = "trackingInfo"

        fun startGdpActivity(
            activity: NetflixActivity,
            netflixActivitySessionKey: String,
            gameId: Int,
            sharedMetadataUuid: String?,
            trackingInfo: TrackingInfo,
        ) {
            // The keys must match the ones read above. The tracking info travels as JSON text
            // because the intent stores it as a string.
            val intent = Intent(activity, GdpActivity::class.java)
                .putExtra(EXTRA_GAME_ID, gameId)
                .putExtra(EXTRA_SHARED_METADATA_UUID, sharedMetadataUuid)
                .putExtra(EXTRA_TRACKING_INFO, trackingInfo.toJSONObject().toString())
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivity(intent)
        }
    }
}
