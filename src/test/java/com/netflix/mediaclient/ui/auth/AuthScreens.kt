package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.framework.SgiActivity
import com.cymeria.engine.standin.EngineLog
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.standin.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.cymeria.testing.ComposeApplyNotifications
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The game as the engine starts it against the backend stand-in, and the SDK's screens as a
 * player meets them: each screen the SDK starts is opened as Android would, and read or tapped.
 */
class AuthScreens(private val backend: BackendServer) {
    lateinit var game: ActivityController<SgiActivity>
        private set
    lateinit var bridge: NetflixSdkActivityComponent
        private set

    init {
        PreferenceUtils.putString(ApplicationProvider.getApplicationContext(), ConfigurationAgent.BASE_URL_SETTING, backend.url())
        // The device is online: its network reaches the internet.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /** The engine starts the SDK (a new process) and checks the user, as at each start of the game. */
    fun startGame(): AuthScreens {
        val cached = NetflixSdkProvider::class.java.getDeclaredField("sSdkComponentProvider")
        cached.isAccessible = true
        cached.set(null, null)
        game = Robolectric.buildActivity(SgiActivity::class.java).setup()
        game.get().InitializeActivityComponent(BRIDGE, true)
        bridge = game.get().GetActivityComponent(BRIDGE) as NetflixSdkActivityComponent
        assertTrue(bridge.Startup(77))
        EngineLog.clear()
        bridge.CheckUserAuth()
        waitFor("the platform starts") { NetflixPlatformProvider.netflixPlatformProperty?.JSONException() == true }
        return this
    }

    val userAgent: UserAgent
        get() = NetflixPlatformProvider.netflixPlatformProperty!!.AuthFailureError().getAgent(UserAgent::class.java)!!

    /** What the engine was told of the player: the arguments of each Native_OnUserStateChange. */
    fun userStates(): List<String> = EngineLog.calls().filter { it.startsWith(STATE) }.map { it.removePrefix(STATE) }

    /** Opens the next screen of [screen]'s class that the SDK started (others it started are passed over). */
    fun <T : Activity> next(screen: Class<T>): ActivityController<T> {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var intent: android.content.Intent? = null
        waitFor("${screen.simpleName} opens") {
            var started = app.nextStartedActivity
            while (started != null && started.component?.className != screen.name) started = app.nextStartedActivity
            intent = started
            started != null
        }
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /** The screen closes: Android stops and destroys it once it finished. */
    fun <T : Activity> closes(screen: ActivityController<T>) {
        waitFor("${screen.get().javaClass.simpleName} closes") { screen.get().isFinishing }
        screen.pause().stop().destroy()
    }

    companion object {
        const val BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent"
        private const val STATE = "NetflixSdkActivityComponent.Native_OnUserStateChange(77, "

        fun waitFor(what: String, done: () -> Boolean) {
            for (i in 0 until 2000) {
                if (done()) return
                ShadowLooper.idleMainLooper()
                // Compose's main-thread dispatcher of state changes is static and stops once Robolectric
                // empties the main looper between tests with its message queued: the loop sends them.
                ComposeApplyNotifications.send()
                Thread.sleep(10)
            }
            assertTrue(what, done())
        }

        /** Taps the text [text] on [activity]'s screen as a finger would: the nearest tappable view holding it. */
        fun tap(activity: Activity, text: String) {
            val target = find(activity.window.decorView, text).firstNotNullOfOrNull { shown ->
                generateSequence(shown) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            } ?: throw AssertionError("Nothing to tap saying \"$text\" on ${activity.javaClass.simpleName}")
            target.performClick()
            ShadowLooper.idleMainLooper()
        }

        fun shows(activity: Activity, text: String): Boolean = find(activity.window.decorView, text).isNotEmpty()

        private fun find(view: View, text: String): List<View> {
            if (view is TextView && view.isShown && view.text.toString() == text) return listOf(view)
            if (view !is ViewGroup) return emptyList()
            return (0 until view.childCount).flatMap { find(view.getChildAt(it), text) }
        }
    }
}
