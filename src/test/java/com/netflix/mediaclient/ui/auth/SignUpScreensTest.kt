package com.netflix.mediaclient.ui.auth

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.standin.EngineLog
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A player who is not a member when the game's trial ends: a guest gets the trial-over notice,
 * whose Continue leads (past the parental gate) to the sign-up page.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @After
    fun stop() = backend.close()

    @Test
    fun aGuestWhoseTrialEndedGoesFromTheTrialOverNoticeToTheSignUpPage() {
        backend.setGameTrialStatus("ENDED")
        screens.startGame()
        val auth = screens.next(SdkAuthActivity::class.java)
        val welcome = screens.next(WelcomeGuestActivity::class.java)
        compose.onNodeWithText("Play as guest").performClick()
        screens.closes(welcome)
        screens.closes(auth)

        val notice = screens.next(SdkAuthActivity::class.java)
        val dialog = notice.get().supportFragmentManager.findFragmentByTag(TrialOverDialogFragment.TAG) as TrialOverDialogFragment
        assertTrue(EngineLog.calls().last { it.contains("OnNetflixUIVisible") }.endsWith("true)"))
        val view = dialog.requireView()
        assertTrue((view as ViewGroup).children.any { (it as? TextView)?.text == "Your free trial has ended" })
        view.findViewById<Button>(R.id.continue_button)!!.performClick()

        val gate = screens.next(PlayerGateDialogActivity::class.java)
        "1990".forEach { compose.onNodeWithTag("number_pad_button_$it").performScrollTo().performClick() }
        screens.closes(gate)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var page: Intent? = null
        waitFor("the sign-up page opens") { page = page ?: app.nextStartedActivity; page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        assertEquals("https://www.netflix.com/signup?netflixsource=android", page!!.dataString)
        screens.closes(notice)
        assertEquals(listOf(screens.userAgent.currentProfile!!.profileGuid), backend.guestAccounts())
    }
}
