/*
 * Tests the game details page as a discovery tile opens it. signIn clears the SDK provider's
 * static component, starts the game activity with its SDK bridge, and seeds a signed-in player. It
 * then waits until the discovery controller holds the platform's user agent and the engine has
 * seen a user-state change. Only after that are two games and their details added to the backend.
 * openGameDetails builds the menu, calls the navigator as a tile's click does, and builds the page
 * from the intent it starts. One test checks the page's contents, its Download link and a related
 * game's page; the other follows Share through the chooser to the share receiver.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.service.chooser.ChooserResult
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.cymeria.engine.framework.SgiActivity
import com.cymeria.engine.standin.EngineLog
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.cl.model.AppView
import com.netflix.games.discovery.cl.CommonCommandFields
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.controller.DiscoveryUiController
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.ui.sharing.ShareResultReceiver
import com.netflix.mediaclient.util.GameNavigator
import com.netflix.nfgsdk.internal.SignedInPlayer
import com.netflix.standin.BackendServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.cymeria.testing.ComposeApplyNotifications
import org.robolectric.shadows.ShadowLooper

/** A game's details page as a tap on a discovery tile opens it: details, advisory, related games, play and share. */
@RunWith(RobolectricTestRunner::class)
class GameDetailsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()

    @Before
    fun signIn() {
        // Clearing the provider's static component by reflection makes the bridge set up below
        // build its own, rather than reuse one left by an earlier test.
        NetflixSdkProvider::class.java.getDeclaredField("sSdkComponentProvider").apply { isAccessible = true }.set(null, null)
        val game = Robolectric.buildActivity(SgiActivity::class.java).setup().get()
        game.InitializeActivityComponent(BRIDGE, true)
        val bridge = game.GetActivityComponent(BRIDGE) as NetflixSdkActivityComponent
        bridge.Startup(77)
        // Runs whatever Startup queued on the main looper before the player is seeded.
        ShadowLooper.idleMainLooper()
        SignedInPlayer.seed(backend)
        // The seeded player's token is registered with the backend, so the CheckUserAuth call
        // below finds a signed-in player.
        backend.addPlayer(SignedInPlayer.TOKEN)
        bridge.CheckUserAuth()
        // The platform's game features agent hands the discovery the user agent as it starts.
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        // Both must hold. The discovery controller must have the very user agent the platform
        // serves, compared by identity. The engine log must also show a user-state change.
        idleUntil {
            DiscoveryUiController.userAgent?.let { it === platform.AuthFailureError().getAgent(UserAgent::class.java) } == true &&
                EngineLog.calls().any { it.contains("Native_OnUserStateChange") }
        }

        // Games are added only after sign-in. Game 2 is the last argument of game 1's
        // setGameDetails call below, and the test later opens it from game 1's page as a related
        // game.
        backend.addGame(1, "Mahjong Garden", "com.example.mahjong.garden")
        backend.addGame(2, "Tile Quest", "com.example.tile.quest")
        backend.setGameDetails(1, "Puzzle", "Match the tiles before the tide comes in.", listOf("Single player"),
            "ESRB", "E", listOf("Mild Fantasy Violence"), listOf(2))
        // These extra details give game 1 its developer and a player range of 2 to 4, which the
        // page shows as "2-4 players".
        backend.setMoreGameDetails(1, listOf("English", "Spanish"), "Tidewater Games", "2.3", 2025, 2, 4, "LANDSCAPE")
        // Game 2 has no rating board, rating or advisories; its page is checked only for its
        // description.
        backend.setGameDetails(2, "Adventure", "A quest of tiles.", listOf("Single player"), null, null, emptyList(), emptyList())
    }

    @After
    fun stop() {
        backend.close()
        // The engine log is cleared so its calls cannot satisfy the next test's checks.
        EngineLog.clear()
    }

    /**
     * Polls up to 2000 times, idling the main looper and sleeping 10 ms between tries, which is
     * about 20 s of sleep. It then asserts once more, so running out of tries fails the test.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { ComposeApplyNotifications.send(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens a game's page as a discovery tile's click does, from the menu. */
    private fun openGameDetails(gameId: Int): GdpActivity {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        GameNavigator.openDisplayPage(menu, gameId, CommonCommandFields(AppView.netflixGameMenu), GameTrackingInfo(gameId, "", "", 0, 0, 0))
        // The navigator only starts an activity, so its intent is taken from the menu's shadow and
        // built into a real page.
        val started = shadowOf(menu).nextStartedActivity
        return Robolectric.buildActivity(GdpActivity::class.java, started).setup().get()
    }

    @Test
    fun aTileOpensTheGamesDetailsWhoseRelatedGameOpensItsOwnAndPlayOpensTheStorePage() {
        val page = openGameDetails(1)
        waitForText("Match the tiles before the tide comes in.")
        compose.onNodeWithText("Mahjong Garden").assertExists()
        compose.onNodeWithText("Mild Fantasy Violence").assertExists()
        // A multiplayer game shows its own player counts and developer.
        compose.onNodeWithText("2-4 players").assertExists()
        compose.onNodeWithText("Tidewater Games").assertExists()
        // Opening the page made exactly one details request, for game 1.
        assertEquals(listOf(1), backend.gameDetailsRequests())

        compose.onNodeWithText("Download").performClick()
        val store = shadowOf(page).nextStartedActivity
        // Download opens the store page for game 1's package.
        assertEquals("market://details?id=com.example.mahjong.garden", store.data.toString())

        // The related tile is scrolled into view and clicked through its semantics action.
        compose.onNodeWithText("Tile Quest").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val related = shadowOf(page).nextStartedActivity
        assertEquals(GdpActivity::class.java.name, related.component!!.className)
        // The related page's tracking info is JSON whose videoId is the related game's id, 2.
        assertEquals(2, JSONObject(related.getStringExtra("trackingInfo")!!).getInt("videoId"))
        Robolectric.buildActivity(GdpActivity::class.java, related).setup()
        waitForText("A quest of tiles.")
        // Building the related page adds a second request, for game 2, after the first.
        assertEquals(listOf(1, 2), backend.gameDetailsRequests())
    }

    @Test
    fun shareSendsTheShareIntentAndTheChosenAppComesBackToTheReceiver() {
        val page = openGameDetails(1)
        waitForText("Mahjong Garden")
        compose.onNodeWithText("Share").performClick()
        val shareIntent = shadowOf(page).nextStartedActivity
        val share = Robolectric.buildActivity(ShareActivity::class.java, shareIntent).setup().get()
        // Window focus is handed to the share screen before the chooser is read from its started
        // activities.
        share.onWindowFocusChanged(true)

        // The chooser is started for a result. The SEND intent it wraps carries the game's name
        // and store link as its text.
        val chooser = shadowOf(share).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Mahjong Garden https://play.google.com/store/apps/details?id=com.example.mahjong.garden",
            send.getStringExtra(Intent.EXTRA_TEXT))

        val app = RuntimeEnvironment.getApplication()
        val chosen = android.content.ComponentName("com.example.chat", "com.example.chat.Send")
        // The chooser reports the app picked through the callback it was given.
        ShareResultReceiver().onReceive(app, Intent().putExtra(Intent.EXTRA_CHOOSER_RESULT,
            ChooserResult(ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT, chosen, false)))
        // Returning RESULT_OK for the chooser lets the share screen finish; idling then runs its
        // remaining main-looper work.
        shadowOf(share).receiveResult(chooser, android.app.Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(share.isFinishing)
        // The receiver's pick must show up in the nf_share log with the chosen package.
        assertTrue(ShadowLog.getLogsForTag("nf_share").any { it.msg.contains("Shared(packageName=com.example.chat)") })
    }

    private companion object {
        const val BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent"
    }
}
