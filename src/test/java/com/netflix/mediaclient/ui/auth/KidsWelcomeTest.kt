package com.netflix.mediaclient.ui.auth

import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.tap
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A kids game (the SDK configuration's KIDS_GAME entitlement) with no stored player: CheckUserAuth
 * opens the sign-in screen on the kids welcome, whose Next leads to the sign-in form.
 */
@RunWith(RobolectricTestRunner::class)
class KidsWelcomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @After
    fun stop() = backend.close()

    @Test
    fun theKidsWelcomesNextLeadsToSigningIn() {
        backend.sdkConfig()["ngpFeatureEntitlements"] =
            mapOf("entitlements" to listOf(mapOf("namespace" to "KIDS_GAME", "enabled" to true)))
        backend.addAccount("mei@example.com", "secret", "Mei")
        screens.startGame()

        val welcome = screens.next(SdkAuthActivity::class.java)
        compose.onNodeWithText("Welcome to Netflix Kids Games").assertExists()
        compose.onNodeWithTag("next_button").performScrollTo().performClick()
        val form = welcome.get()
        waitFor("the sign-in form") { form.findViewById<EditText>(R.id.login_email) != null }
        form.findViewById<EditText>(R.id.login_email)!!.setText("mei@example.com")
        form.findViewById<EditText>(R.id.login_password)!!.setText("secret")
        tap(form, "Sign in")

        waitFor("Mei plays") { form.isFinishing && screens.userStates().isNotEmpty() }
        assertEquals(listOf("Mei"), backend.signedInProfiles())
    }
}
