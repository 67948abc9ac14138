package com.netflix.mediaclient.ui.auth

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cymeria.engine.standin.EngineLog
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.tap
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Switching profile from the menu: a PIN-locked profile asks for its PIN in the PIN dialog; a
 * wrong PIN is refused and the player stays who they were, the right one switches, and the engine
 * hears of the new profile. (Signing out from the menu: MenuTest.)
 */
@RunWith(RobolectricTestRunner::class)
class SwitchProfileTest {
    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    /** Mei signs in and plays (as the sign-in screen does it, see SignInScreensTest); she opens the menu from the access button. */
    @Before
    fun openMenu() {
        backend.addAccount("mei@example.com", "secret", "Mei", "Kai")
        backend.setProfilePin("Kai", "1234")
        screens.startGame()
        val signIn = CoroutineScope(Dispatchers.IO).async {
            screens.userAgent.loginUser(LoginParams("mei@example.com", "secret"))
            screens.userAgent.selectProfile(backend.profileGuid("Mei"), null)
        }
        waitFor("Mei plays") { signIn.isCompleted && screens.userStates().isNotEmpty() }
        screens.bridge.ShowNetflixAccessButton(false)
        ShadowLooper.idleMainLooper()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.performClick()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun aLockedProfileTakesItsPinAndAWrongOneIsRefused() {
        val menu = screens.next(MenuActivity::class.java).get()
        waitFor("the menu lists the profiles") { AuthScreens.shows(menu, "Kai") }
        EngineLog.clear()

        tap(menu, "Kai")
        val dialog = { menu.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as DialogFragment? }
        waitFor("the PIN dialog") { dialog()?.view != null }
        dialog()!!.requireView().requireViewById<EditText>(R.id.pin_input).setText("0000")
        val message = dialog()!!.requireView().requireViewById<TextView>(R.id.pin_message)
        waitFor("the PIN is refused") { message.text.toString() == "Incorrect PIN. Try again." }
        assertEquals("Mei", screens.userAgent.currentProfile!!.profileName)

        dialog()!!.requireView().requireViewById<EditText>(R.id.pin_input).setText("1234")
        waitFor("the engine hears of Kai") { screens.userStates().isNotEmpty() }
        val kai = screens.userAgent.currentProfile!!
        assertEquals("Kai", kai.profileName)
        assertTrue(screens.userStates().last().startsWith("\"" + kai.gamerProfileId + "\""))
        waitFor("the dialog closes") { dialog() == null }
    }
}
