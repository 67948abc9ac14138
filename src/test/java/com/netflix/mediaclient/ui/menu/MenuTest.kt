package com.netflix.mediaclient.ui.menu

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.cymeria.engine.framework.SgiActivity
import com.cymeria.engine.standin.EngineLog
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Class name of the engine component that bridges to the SDK; setup both initialises it and looks
 * it up by this name.
 */
private const val BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent"
/**
 * Start of the engine callback logged on a user-state change for the component started with 77;
 * adding a quote matches a call whose next argument is a string (signed in), adding null matches
 * the signed-out call.
 */
private const val STATE = "NetflixSdkActivityComponent.Native_OnUserStateChange(77, "

/** The menu as the player uses it: opened from the access button, each item doing its job. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new test instance per test, so each test gets its own backend, closed again
     * in stop.
     */
    private val backend = BackendServer.start()
    private lateinit var game: SgiActivity
    private lateinit var menuController: ActivityController<MenuActivity>
    private val menu: MenuActivity get() = menuController.get()

    /**
     * Polls at most 2000 times, running pending main-looper tasks and sleeping 10 ms between
     * checks, so about 20 s plus task time; the last assertTrue fails the test if the condition
     * never came true.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Looked up anew on each read; the !! calls throw if the platform is not up yet, which is why
     * setup waits on the platform before signing in.
     */
    private val userAgent: UserAgent
        get() = NetflixPlatformProvider.netflixPlatformProperty!!.AuthFailureError().getAgent(UserAgent::class.java)!!

    /**
     * A prefix match over every logged call, so the arguments after the prefix may be anything.
     */
    private fun engineHeard(call: String) = EngineLog.calls().any { it.startsWith(call) }

    /** The engine starts the SDK; Mei signs in and plays; the engine shows the button and she taps it. */
    @Before
    fun openMenu() {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), ConfigurationAgent.BASE_URL_SETTING, backend.url())
        backend.addAccount("mei@example.com", "secret", "Mei", "Kai")
        // Clears the provider's static cached component by reflection, so this test's SDK starts
        // fresh instead of reusing one left by an earlier test in the same JVM.
        NetflixSdkProvider::class.java.getDeclaredField("sSdkComponentProvider").apply { isAccessible = true }.set(null, null)
        game = Robolectric.buildActivity(SgiActivity::class.java).setup().get()
        game.InitializeActivityComponent(BRIDGE, true)
        val bridge = game.GetActivityComponent(BRIDGE) as NetflixSdkActivityComponent
        bridge.Startup(77)
        // Cleared just before CheckUserAuth, so later engineHeard checks see only calls made from
        // sign-in on.
        EngineLog.clear()
        bridge.CheckUserAuth()
        // userAgent below reads the platform property, so sign-in waits until the platform exists
        // and its JSONException() check returns true.
        idleUntil { NetflixPlatformProvider.netflixPlatformProperty!!.JSONException() }
        // Signing in, as the sign-in screen does, off the main thread.
        val signIn = CoroutineScope(Dispatchers.IO).async {
            userAgent.loginUser(LoginParams("mei@example.com", "secret"))
            userAgent.selectProfile(backend.profileGuid("Mei"), null)
        }
        idleUntil { signIn.isCompleted }
        // Sign-in is done only when the coroutine has finished and the engine has been told of the
        // signed-in state.
        idleUntil { engineHeard("$STATE\"") }
        // The sign-in screen that CheckUserAuth opened stays unopened: she signed in above.
        while (shadowOf(game).nextStartedActivity != null) Unit

        // Showing the button posts a popup window; idling the looper lets it appear before its
        // content view is tapped, and that tap starts the menu activity whose intent is read from
        // the game.
        bridge.ShowNetflixAccessButton(false)
        ShadowLooper.idleMainLooper()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.performClick()
        menuController = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        // The account has two profiles, so two rendered rows mean the menu has loaded; the tests
        // rely on this.
        idleUntil { profiles().size == 2 }
    }

    @After
    fun stop() {
        // The menu's view model stops its work with the menu.
        menuController.pause().stop().destroy()
        backend.close()
        EngineLog.clear()
    }

    private fun profiles(): List<String> {
        // Returns an empty list while the selector is not inflated, so the wait in setup keeps
        // polling instead of throwing.
        val selector = menu.findViewById<ViewGroup>(R.id.profile_selector) ?: return emptyList()
        return (0 until selector.childCount).map { selector.getChildAt(it).requireViewById<TextView>(R.id.profile_name).text.toString() }
    }

    /** Taps a menu item and returns the web page that it opens in the device's browser. */
    private fun open(item: Int): String {
        // A fake browser with an https VIEW filter lets the menu's VIEW intent resolve to an
        // activity; it is never launched, the test only reads the intent recorded as started.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        }
        shadowOf(menu.packageManager).addActivityIfNotPresent(browser)
        shadowOf(menu.packageManager).addIntentFilterForActivity(browser, filter)
        menu.requireViewById<android.view.View>(item).performClick()
        idleUntil { shadowOf(menu).peekNextStartedActivity() != null }
        val page = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        return page.dataString!!
    }

    @Test
    fun theMenuShowsTheAccountsProfiles() {
        assertEquals(listOf("Mei", "Kai"), profiles())
    }

    @Test
    fun helpAccountAndGuidelinesOpenTheirPages() {
        backend.setHelpUrl(1, "https://help.example/mahjong")
        assertEquals("https://help.example/mahjong", open(R.id.help_button))

        val account = open(R.id.account_button)
        // single() fails unless the backend issued exactly one auto-login token; the part after
        // "account:" must appear as the page's nftoken parameter, and the page is the failure
        // message.
        val token = backend.autoLoginTokens().single()
        assertTrue(account, token.startsWith("account:") && account.contains("nftoken=" + token.removePrefix("account:")))

        assertTrue(open(R.id.guidelines_button).contains("gamescommunityguidelines"))
    }

    @Test
    fun aGameWithoutAHelpPageOpensTheGeneralOne() {
        assertTrue(open(R.id.help_button).startsWith("https://www.netflix.com/help"))
    }

    /** The device authentication made the ESN at start from the device's Widevine ID and model. */
    @Test
    fun aLongPressOnTheSdkVersionShowsTheDevicesEsn() {
        val deviceAuth = NetflixPlatformProvider.netflixPlatformProperty!!.AuthFailureError().getAgent(DeviceAuthProvider::class.java)!!
        val esn = menu.requireViewById<TextView>(R.id.deviceEsn)
        menu.requireViewById<android.view.View>(R.id.ngpUserVer).performLongClick()
        // The ESN text appears after the long press, so the test polls until it reads "ESN: " plus
        // the device auth agent's ESN.
        idleUntil { esn.text.toString() == "ESN: " + deviceAuth.getEsn().getEsn() }
        assertTrue(esn.isShown && esn.text.contains(com.netflix.mediaclient.service.configuration.esn.JSONException.JSONException()))
    }

    @Test
    fun signingOutLogsThePlayerOutAndTheEngineHearsIt() {
        EngineLog.clear()
        menu.requireViewById<android.view.View>(R.id.sign_out_setting).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The null state change shows the engine was told of the sign-out; the backend must then
        // list no signed-in profiles.
        idleUntil { engineHeard("${STATE}null") }
        assertTrue(backend.signedInProfiles().isEmpty())
    }
}
