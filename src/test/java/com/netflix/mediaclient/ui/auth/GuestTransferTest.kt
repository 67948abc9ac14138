package com.netflix.mediaclient.ui.auth

import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.cymeria.engine.standin.EngineLog
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.tap
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge.TEST_TAG_ACCOUNT_MERGE_CONTINUE
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer.TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer.TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Play as guest from the guest-mode welcome creates a guest account; later, signed in as a
 * member, the player keeps the guest's or the member's progress on the account transfer screen.
 */
@RunWith(RobolectricTestRunner::class)
class GuestTransferTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @Before
    fun start() {
        backend.addAccount("mei@example.com", "secret", "Mei")
        screens.startGame()
    }

    @After
    fun stop() = backend.close()

    /** The guest plays, signs out (the menu's Sign out), and at the next start signs in as Mei. */
    private fun playAsGuestThenSignIn(): String {
        // Each welcome is stopped before the sign-in screen that opened it: a welcome stopped last,
        // with screens that earlier test classes left open, would count as a sign-in on its way.
        val auth = screens.next(SdkAuthActivity::class.java)
        val welcome = screens.next(WelcomeGuestActivity::class.java)
        compose.onNodeWithText("Play with your membership or as a guest.").assertExists()
        compose.onNodeWithText("Play as guest").performClick()
        screens.closes(welcome)
        screens.closes(auth)
        waitFor("the engine hears of the guest") { screens.userStates().isNotEmpty() }
        val guest = screens.userAgent.currentProfile!!
        assertEquals(listOf(guest.profileGuid), backend.guestAccounts())
        assertTrue(screens.userStates()[0].startsWith("\"" + guest.gamerProfileId + "\""))

        var signedOut = false
        thread { runBlocking { screens.userAgent.logoutUser() }; signedOut = true }
        waitFor("the guest signed out") { signedOut }
        screens.startGame()
        val authAgain = screens.next(SdkAuthActivity::class.java)
        val again = screens.next(WelcomeGuestActivity::class.java)
        compose.onNodeWithText("Sign in").performClick()
        screens.closes(again)
        screens.closes(authAgain)
        val signIn = screens.next(SdkAuthActivity::class.java)
        val form = signIn.get()
        waitFor("the sign-in form") { form.findViewById<EditText>(R.id.login_email) != null }
        form.findViewById<EditText>(R.id.login_email)!!.setText("mei@example.com")
        form.findViewById<EditText>(R.id.login_password)!!.setText("secret")
        tap(form, "Sign in")
        screens.closes(signIn)
        return guest.ucid!!
    }

    /** On the transfer screen that the access check opens, taps [tags] in turn (a card and the confirmation's Continue). */
    private fun keep(vararg tags: String) {
        val transfer = screens.next(AccountTransferActivity::class.java)
        assertTrue(EngineLog.calls().last { it.contains("OnNetflixUIVisible") }.endsWith("true)"))
        waitFor("the guest and the profile show") { compose.onAllNodesWithTag(tags[0]).fetchSemanticsNodes().isNotEmpty() }
        tags.forEach { compose.onNodeWithTag(it).performClick() }
        waitFor("the transfer reaches the server") { backend.guestTransfers().isNotEmpty() }
        // The confirmation's success animation plays out before the screen closes.
        waitFor("the animation ends") { compose.mainClock.advanceTimeBy(500); transfer.get().isFinishing }
        screens.closes(transfer)
        waitFor("the engine hears of Mei") { screens.userStates().isNotEmpty() }
        assertEquals("Mei", screens.userAgent.currentProfile!!.profileName)
    }

    @Test
    fun theGuestsProgressIsKeptWithTheMembersProfile() {
        val guest = playAsGuestThenSignIn()
        keep(TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST, TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE)
        assertEquals(listOf("$guest -> Mei (kept: guest)"), backend.guestTransfers())
        assertTrue(screens.userStates()[0].startsWith("\"" + screens.userAgent.currentProfile!!.gamerProfileId + "\""))

        // The device forgot the guest: Mei's next sign-in goes to her profile, not to a transfer again.
        var again: UserAgent.LoginResult? = null
        thread { runBlocking { screens.userAgent.logoutUser(); again = screens.userAgent.loginUser(LoginParams("mei@example.com", "secret", null)) } }
        waitFor("Mei signs in again") { again != null }
        assertEquals(UserAgent.UserState.SignedIn, screens.userAgent.userState)
        assertEquals(1, backend.guestTransfers().size)
    }

    @Test
    fun theMembersOwnProgressIsKeptWhenChosen() {
        val guest = playAsGuestThenSignIn()
        keep(TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER, TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE)
        assertEquals(listOf("$guest -> Mei (kept: member)"), backend.guestTransfers())
    }

    @Test
    fun aMergeableGuestIsMergedWithoutAChoice() {
        backend.sdkConfig()["guestTransferExperience"] = "MERGEABLE"
        val guest = playAsGuestThenSignIn()
        keep(TEST_TAG_ACCOUNT_MERGE_CONTINUE)
        assertEquals(listOf("$guest -> Mei (kept: guest)"), backend.guestTransfers())
    }
}
