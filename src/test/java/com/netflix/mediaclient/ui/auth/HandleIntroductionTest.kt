/*
 * Walks a player with no handle from sign-in to a saved handle, using BackendServer and the
 * identity screen. The account is added, the game starts, and login runs on an IO coroutine. The
 * access button's popup then opens the menu, and its create-handle entry opens the identity
 * screen. The three introduction pages are stepped through in order before the suggested handle is
 * saved. Each step waits on what the previous one puts on screen, so the steps only work in this
 * order.
 */
package com.netflix.mediaclient.ui.auth

import android.widget.EditText
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.shows
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.tap
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A player without a handle opens the handle screen from the menu: the handle introduction's
 * pages come first (the handle, leaderboards, friends); Done leaves them for the handle screen,
 * whose suggested handle is set on the server.
 */
@RunWith(RobolectricTestRunner::class)
class HandleIntroductionTest {
    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @After
    fun stop() = backend.close()

    @Test
    fun theIntroductionsPagesLeadToTheHandleScreen() {
        backend.addAccount("mei@example.com", "secret", "Mei")
        screens.startGame()
        val signIn = CoroutineScope(Dispatchers.IO).async { screens.userAgent.loginUser(LoginParams("mei@example.com", "secret")) }
        // Both conditions are needed: the coroutine completing means the login call returned, and
        // a non-empty userStates() is what these tests read as the engine having heard of the
        // player.
        waitFor("Mei plays") { signIn.isCompleted && screens.userStates().isNotEmpty() }
        screens.bridge.ShowNetflixAccessButton(false)
        // Runs the work queued on the main looper, so the access button's popup exists before its
        // content view is clicked.
        ShadowLooper.idleMainLooper()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.performClick()
        val menu = screens.next(MenuActivity::class.java).get()
        waitFor("the menu") { shows(menu, "Create game handle") }

        tap(menu, "Create game handle")
        val identity = screens.next(IdentityActivity::class.java).get()
        val page = { text: String -> waitFor(text) { shows(identity, text) } }
        page("Create your game handle")
        page("SassyCat")
        tap(identity, "Next")
        page("Climb the leaderboards")
        tap(identity, "Next")
        page("Play with friends")
        tap(identity, "Done")
        // Done must take the last page away, not just put the handle screen over it.
        assertFalse(shows(identity, "Play with friends"))

        val input = identity.requireViewById<EditText>(R.id.handle_input_field)
        // The suggestion arrives later than the screen, so the field is polled rather than read
        // once.
        waitFor("a handle is suggested") { input.text.toString() == "Mei1" }
        tap(identity, "Save")
        waitFor("the handle is set") { identity.isFinishing }
        // The server's handle is compared only after Save has finished the screen.
        assertEquals("Mei1", backend.handle("Mei"))
    }
}
