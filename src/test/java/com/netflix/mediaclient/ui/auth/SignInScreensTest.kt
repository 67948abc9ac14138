/*
 * Covers email-and-password sign-in from a start with no stored player. start removes the
 * startGuestMode login setting, adds an account with two profiles, and starts the game. Without
 * that setting the start reaches the welcome that signIn checks for. signIn goes from the
 * welcome's secondary button to the form in the same activity and submits it. One test follows a
 * correct password through the profile gate to the engine and a restart; the other checks that a
 * wrong password leaves the form up and nobody signed in.
 */
package com.netflix.mediaclient.ui.auth

import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.shows
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.tap
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first start with no stored player: CheckUserAuth opens the sign-in screen; the player signs
 * in with an added account's email and password, chooses one of its profiles on the profile gate,
 * and that profile reaches the engine and is restored at the next start. A wrong password shows
 * the sign-in error and signs nobody in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @Before
    fun start() {
        backend.loginConfiguration().remove("startGuestMode")
        backend.addAccount("mei@example.com", "secret", "Mei", "Kai")
        screens.startGame()
    }

    @After
    fun stop() = backend.close()

    /** The welcome's Sign in, then the form filled in and sent. */
    private fun signIn(password: String): SdkAuthActivity {
        val welcome = screens.next(SdkAuthActivity::class.java)
        compose.onNodeWithText("Welcome to Netflix Games").assertExists()
        // The secondary button is the welcome's way to the form. The form then appears in the same
        // activity, which is why that activity is returned.
        compose.onNodeWithTag("secondary_button").performScrollTo().performClick()
        val form = welcome.get()
        // The form's fields appear only after the click, so the email field is polled until it
        // exists.
        waitFor("the sign-in form") { form.findViewById<EditText>(R.id.login_email) != null }
        form.findViewById<EditText>(R.id.login_email)!!.setText("mei@example.com")
        form.findViewById<EditText>(R.id.login_password)!!.setText(password)
        tap(form, "Sign in")
        return form
    }

    @Test
    fun theProfileChosenAfterSigningInReachesTheEngineAndIsRestoredAtTheNextStart() {
        val form = signIn("secret")
        // The form finishing marks a successful sign-in, after which the profile gate is started.
        waitFor("signed in") { form.isFinishing }

        val gate = screens.next(ProfilesGateActivity::class.java)
        assertTrue(shows(gate.get(), "Mei"))
        tap(gate.get(), "Kai")
        // The engine is told of the chosen profile only after the gate closes, hence the wait on
        // userStates.
        screens.closes(gate)
        waitFor("the engine hears of Kai") { screens.userStates().isNotEmpty() }
        val kai = screens.userAgent.currentProfile!!
        assertEquals("Kai", kai.profileName)
        // The engine's first user-state message must start with the chosen profile's gamer id in
        // quotes. The message itself is passed as the assertion's failure text.
        assertTrue(screens.userStates()[0], screens.userStates()[0].startsWith("\"" + kai.gamerProfileId + "\""))

        // A second start with a stored player skips the sign-in screen and must restore the same
        // profile.
        screens.startGame()
        waitFor("the player is restored") { screens.userStates().isNotEmpty() }
        assertEquals("Kai", screens.userAgent.currentProfile!!.profileName)
        assertTrue(screens.userStates()[0].startsWith("\"" + kai.gamerProfileId + "\""))
    }

    @Test
    fun aWrongPasswordShowsTheSignInErrorAndSignsNobodyIn() {
        val form = signIn("wrong")
        waitFor("the error shows") { shows(form, "Incorrect password. Please try again.") }
        // A refused password leaves the form open for another try.
        assertFalse(form.isFinishing)
        assertEquals(UserAgent.UserState.NotSignedIn, screens.userAgent.userState)
        // Nothing reaches the backend's list of signed-in profiles when the password is refused.
        assertTrue(backend.signedInProfiles().isEmpty())
    }
}
