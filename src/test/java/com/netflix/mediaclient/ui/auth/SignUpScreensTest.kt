package com.netflix.mediaclient.ui.auth

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.standin.EngineLog
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlActivity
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Players who must sign up: a guest whose trial ended gets the trial-over notice, whose Continue
 * leads (past the parental gate) to the sign-up page; a registered guest who signs in gets the
 * sign-up's copy link, which closes once the account is a member.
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

    @Test
    fun aRegisteredGuestCopiesTheSignUpLinkUntilTheAccountIsAMember() {
        backend.addAccount("ren@example.com", "secret", "Ren")
        backend.setMembershipStatus("Ren", "NEVER_MEMBER")
        @Suppress("UNCHECKED_CAST")
        (backend.sdkConfig()["androidSdkConfig"] as MutableMap<String, Any>)["signupAccountRefreshRate"] = 1
        screens.startGame()
        val auth = screens.next(SdkAuthActivity::class.java)
        val welcome = screens.next(WelcomeGuestActivity::class.java)
        compose.onNodeWithText("Sign in").performClick()
        screens.closes(welcome)
        screens.closes(auth)
        val form = screens.next(SdkAuthActivity::class.java)
        waitFor("the sign-in form") { form.get().findViewById<EditText>(R.id.login_email) != null }
        form.get().findViewById<EditText>(R.id.login_email)!!.setText("ren@example.com")
        form.get().findViewById<EditText>(R.id.login_password)!!.setText("secret")
        AuthScreens.tap(form.get(), "Sign in")
        screens.closes(form)

        val link = screens.next(SignUpCopyUrlActivity::class.java)
        compose.onNodeWithText("Finish signing up").assertExists()
        waitFor("the link's token") { backend.autoLoginTokens().isNotEmpty() }
        val token = backend.autoLoginTokens()[0].removePrefix("ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK:")
        waitFor("the link shows") { compose.onAllNodesWithText("nftoken=$token", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Copy link").performScrollTo().performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(ClipboardManager::class.java)!!
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("nftoken=$token"))
        backend.setMembershipStatus("Ren", "CURRENT_MEMBER")
        waitFor("the member's screen closes") { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); link.get().isFinishing }
        assertEquals(UserType.MEMBER, screens.userAgent.userType)
    }
}
