package com.netflix.mediaclient.ui.menu.discoverylanding

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cymeria.testing.ComposeApplyNotifications
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.games.SignedInGame
import com.netflix.games.social.SocialActivity
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.SdkImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The discovery home as the access flow and the access button open it, with the discovery home
 * turned on by the SDK configuration: before play (the current game, the server's sections and
 * their paging), its profile gate, after play, and offline.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private lateinit var game: SignedInGame
    private var accessRequest: Deferred<*>? = null

    @Before
    fun games() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        backend.addGame(1, "Mahjong Garden", "com.example.mahjong.garden")
        (2..14).forEach { backend.addGame(it, "Game $it", "com.example.game$it") }
        backend.addBillboardSection("current", 1)
        backend.addGamesSection("popular", "Popular", (2..14).toList())
        (1..5).forEach { backend.addGamesSection("row$it", "Row $it", listOf(it + 1)) }
        setOnline(true)
    }

    @After
    fun stop() {
        // The screens close as the player leaves them, which ends the access request.
        screens.reversed().forEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }
        SignedInGame.waitFor("the access request ends") { accessRequest?.isCompleted != false }
        backend.close()
    }

    private fun setOnline(online: Boolean) {
        if (!online) {
            shadowOf(connectivity).setActiveNetworkInfo(null)
            return
        }
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The engine starts the SDK with the server's landing screen, Mei signs in, and the access
     * flow checks and asks for the player's access after the sign-in: its screen opens.
     */
    private fun startWithLanding(landing: String, online: Boolean = true): MenuActivity {
        backend.sdkConfig()["ngpPostLoginNavigation"] = landing
        PreferenceUtils.putString(app, ConfigurationAgent.BASE_URL_SETTING, backend.url())
        backend.addAccount("mei@example.com", "secret", "Mei", "Kai")
        game = SignedInGame.start()
        game.bridge.CheckUserAuth()
        SignedInGame.waitFor("the platform") { NetflixPlatformProvider.netflixPlatformProperty?.JSONException() == true }
        val userAgent = SignedInGame.userAgent()
        val signIn = CoroutineScope(Dispatchers.IO).async {
            userAgent.loginUser(LoginParams("mei@example.com", "secret"))
            userAgent.selectProfile(backend.profileGuid("Mei"), null)
        }
        SignedInGame.waitFor("signed in") { signIn.isCompleted && userAgent.userType != null }
        val access = (NetflixSdkProvider.createNetflixSdkComponentProvider(app).netflixSdk as SdkImpl).appContext.accessService!!
        accessRequest = CoroutineScope(Dispatchers.IO).async {
            access.checkPlayerAccess()
            access.requestPlayerAccess(false)
        }
        val intent = nextStarted()
        setOnline(online)
        return open(intent)
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        // The sign-in screen that CheckUserAuth opens stays unopened: Mei signs in through the user agent.
        SignedInGame.waitFor("a screen starts") {
            started = started ?: shadowOf(app).nextStartedActivity?.takeUnless { it.component?.className == SdkAuthActivity::class.java.name }
            started != null
        }
        return started!!
    }

    private fun open(intent: Intent): MenuActivity {
        assertEquals(MenuActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        screens += screen
        return screen.get()
    }

    /** Runs the main thread's tasks until the condition holds (the screen's spinners never let the looper idle). */
    private fun until(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            // The main looper's clock moves too, so that the windows that open (the menu's sheet) lay out.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            // State that a tap writes (the profile's menu) reaches the recomposer by the apply
            // notifications that Compose's main-thread dispatcher sends on Android; that dispatcher is
            // static, and stops for the rest of the JVM once Robolectric empties the main looper between
            // tests with its message queued, so the loop that stands for the main thread sends them.
            ComposeApplyNotifications.send()
            if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun SemanticsNodeInteractionsProvider.waitForText(text: String) =
        until { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theAccessFlowOpensTheHomeBeforePlayWithTheCurrentGameTheSectionsAndMoreAsTheListsScroll() {
        val home = startWithLanding("DISCOVERY_HOME")
        compose.waitForText("Popular")
        compose.onAllNodesWithText("Mahjong Garden").onFirst().assertExists()
        compose.onNodeWithText("Play Game").assertExists()

        // A row's end asks for its next games; the list's end for the page's next sections.
        val popular = compose.onAllNodes(hasScrollToIndexAction())[1]
        popular.performScrollToIndex(9)
        until { runCatching { popular.performScrollToIndex(12) }.isSuccess }
        compose.waitForText("Game 14")
        val page = compose.onNodeWithTag("DiscoveryDeppPage")
        until {
            var last = 0
            while (runCatching { page.performScrollToIndex(last + 1) }.isSuccess) last++
            compose.onAllNodesWithText("Row 5").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(listOf("gamesSdkHomePrePlay", "gamesSdkHomePrePlay"), backend.homePagePaths().take(2))

        // A tile opens its game's details page.
        compose.onAllNodes(hasText("Game 6") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        until { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(GdpActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theProfileGateConfirmsTheProfileAndContinuesToPlayOrOpensTheProfileSelector() {
        val gate = startWithLanding("PROFILE_GATE")
        compose.waitForText("Not you?")
        compose.onNodeWithTag("ProfileGateExpanded_switch_profile").performClick()
        until { shadowOf(gate).peekNextStartedActivity() != null }
        assertEquals(ProfilesGateActivity::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)

        compose.onNodeWithTag("ProfileGateExpanded_confirm_profile").performClick()
        until { gate.isFinishing }
    }

    /** Mei plays from the home before play, then opens the home after play from the access button. */
    private fun playThenOpenThePostPlayHome(): MenuActivity {
        val home = startWithLanding("DISCOVERY_HOME")
        compose.waitForText("Play Game")
        compose.onNodeWithText("Play Game").performClick()
        until { home.isFinishing }
        // The home closes and the game plays: the access flow ends.
        screens.removeAt(0).pause().stop().destroy()
        until { accessRequest!!.isCompleted }

        game.bridge.ShowNetflixAccessButton(false)
        ShadowLooper.idleMainLooper()
        shadowOf(app).latestPopupWindow.contentView.performClick()
        val postPlay = open(nextStarted())
        // The game cards' shimmers animate while their images load: the clock moves by the test's steps.
        compose.mainClock.autoAdvance = false
        compose.waitForText("Resume Game")
        return postPlay
    }

    @Test
    fun afterPlayTheAccessButtonOpensThePostPlayHomeWhoseMenuOpensTheLicences() {
        val postPlay = playThenOpenThePostPlayHome()
        // The menu's sheet opens over the home: taps reach its items through their click actions.
        compose.onNodeWithTag("Test Tag ProfileIcon").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Open source licenses")
        compose.onNodeWithText("Open source licenses").performSemanticsAction(SemanticsActions.OnClick)
        until { shadowOf(postPlay).peekNextStartedActivity() != null }
        val licences = shadowOf(postPlay).nextStartedActivity
        assertEquals(ThirdPartyLicenseActivity::class.java.name, licences.component!!.className)
        val screen = Robolectric.buildActivity(ThirdPartyLicenseActivity::class.java, licences).setup().get()
        // A licence's library opens its source.
        compose.waitForText("com.google.code.gson:gson")
        compose.onNodeWithText("com.google.code.gson:gson").performSemanticsAction(SemanticsActions.OnClick)
        until { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("https://github.com/google/gson", shadowOf(screen).nextStartedActivity.dataString)
        compose.onNodeWithContentDescription("Back").performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterPlayTheHomesOwnBillboardsButtonsOpenTheAchievementsAndTheFriendsHubWithThePlayersFriends() {
        backend.enableSocial("SOCIAL_MODE_LITE")
        backend.addAchievement("first_win", "First win", false)
        backend.addBillboardSection("played", 1, "PinotResumeGameAction", "PinotNavigateToFriendsAction", "PinotNavigateToAchievementsAction")
        backend.setPageSections("gamesSdkHomePostPlay", "played", "popular")
        val postPlay = playThenOpenThePostPlayHome()
        val mei = SignedInGame.userAgent().currentProfile!!.gamerProfileId!!
        backend.addPublicUser("gamer-2", "Kai#2222")
        backend.invite("gamer-2", mei)
        backend.acceptInvitation(mei, "gamer-2")

        compose.onNodeWithText("Achievements").performSemanticsAction(SemanticsActions.OnClick)
        until { shadowOf(postPlay).peekNextStartedActivity() != null }
        assertEquals(AchievementsActivity::class.java.name, shadowOf(postPlay).nextStartedActivity.component!!.className)
        compose.onNodeWithTag("ContinuePlayingExpanded_friends_button").performSemanticsAction(SemanticsActions.OnClick)
        until { shadowOf(postPlay).peekNextStartedActivity() != null }
        val hub = shadowOf(postPlay).nextStartedActivity
        assertEquals(SocialActivity::class.java.name, hub.component!!.className)
        screens += Robolectric.buildActivity(SocialActivity::class.java, hub).setup()
        compose.waitForText("Kai#2222")
    }

    @Test
    fun offlineTheHomeShowsItsOfflineStateAndLoadsOnceTheNetworkIsBack() {
        startWithLanding("DISCOVERY_HOME", online = false)
        until { compose.onAllNodesWithTag("DiscoveryHomePortrait_offline").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<String>(), backend.homePagePaths())

        setOnline(true)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        compose.waitForText("Popular")
        assertEquals(listOf("gamesSdkHomePrePlay"), backend.homePagePaths())
    }
}
