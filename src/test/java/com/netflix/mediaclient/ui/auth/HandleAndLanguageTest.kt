/*
 * Plays as a signed-in member and drives the menu and the handle screen through AuthScreens,
 * checking what the backend then holds. Setup signs in and selects a profile on an IO coroutine.
 * The language test calls SetLocale on the bridge three times and reads the backend's operation
 * log.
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The game handle and the player's language: from the menu the player opens the handle screen,
 * which suggests a handle; saved, it is set on the server, and back in the menu the account's
 * profiles are refreshed from the server. The game's language, set by the engine, is saved as the
 * player's preferred language for the game.
 */
@RunWith(RobolectricTestRunner::class)
class HandleAndLanguageTest {
    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @Before
    fun play() {
        backend.addAccount("mei@example.com", "secret", "Mei", "Kai")
        screens.startGame()
        // Login and profile selection run in order on one IO coroutine, off the main thread that
        // the waits must keep idling.
        val signIn = CoroutineScope(Dispatchers.IO).async {
            screens.userAgent.loginUser(LoginParams("mei@example.com", "secret"))
            screens.userAgent.selectProfile(backend.profileGuid("Mei"), null)
        }
        // Both the calls finishing and the engine hearing a user state are required before a test
        // starts.
        waitFor("Mei plays") { signIn.isCompleted && screens.userStates().isNotEmpty() }
    }

    @After
    fun stop() = backend.close()

    @Test
    fun theSuggestedHandleIsSetAndTheMenuRefreshesTheProfiles() {
        screens.bridge.ShowNetflixAccessButton(false)
        ShadowLooper.idleMainLooper()
        // Clicking the popup's content view is how the access button opens the menu.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.performClick()
        val menu = screens.next(MenuActivity::class.java).get()
        waitFor("the menu") { shows(menu, "Create game handle") }

        tap(menu, "Create game handle")
        val identity = screens.next(IdentityActivity::class.java)
        val input = identity.get().requireViewById<EditText>(R.id.handle_input_field)
        // The handle screen fills in its suggestion asynchronously; the wait ends when the field
        // holds it.
        waitFor("a handle is suggested") { input.text.toString() == "Mei1" }
        // A profile added on the server after the menu opened can only appear in the menu if the
        // menu reloads profiles from the server.
        backend.addProfile("Mei", "Ana")
        tap(identity.get(), "Save")
        screens.closes(identity)

        assertEquals("Mei1", backend.handle("Mei"))
        waitFor("the menu shows the refreshed profiles") { shows(menu, "Ana") && shows(menu, "Manage game handle") }
    }

    @Test
    fun theGamesLanguagesAreSavedInOrderAsThePlayersPreferredLanguage() {
        // Counts the saves already made, whatever sign-in left, so only the three SetLocale calls
        // are measured: with 2 earlier saves the wait needs 5.
        val saves = backend.operations().count { it == "NgpPlayerSavePreferredLanguage" }
        screens.bridge.SetLocale("es", "MX", "")
        screens.bridge.SetLocale("nl", "BE", "")
        screens.bridge.SetLocale("sv", "SE", "")
        waitFor("the last is kept") {
            // The preferred language ends as the last locale set, joined as language-region, so
            // later calls replace earlier ones.
            backend.operations().count { it == "NgpPlayerSavePreferredLanguage" } == saves + 3 && backend.preferredLanguage("Mei") == "sv-SE"
        }
    }
}
