package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.tap
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.nfgsdk.R
import com.netflix.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A kids game (the SDK configuration's KIDS_GAME entitlement) with no stored player: CheckUserAuth
 * opens the sign-in screen on the kids welcome, whose Next leads to the sign-in form.
 */
@RunWith(RobolectricTestRunner::class)
class KidsWelcomeTest {
    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @After
    fun stop() = backend.close()

    /**
     * The Compose nodes on [activity]'s screen, read off its own Compose view (a compose rule waits
     * for every composition in the process, some of which earlier test classes leave running).
     */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup ?: return emptyList()
        val root = content.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    @Test
    fun theKidsWelcomesNextLeadsToSigningIn() {
        backend.sdkConfig()["ngpFeatureEntitlements"] =
            mapOf("entitlements" to listOf(mapOf("namespace" to "KIDS_GAME", "enabled" to true)))
        backend.addAccount("mei@example.com", "secret", "Mei")
        screens.startGame()

        val screen = screens.next(SdkAuthActivity::class.java)
        val form = screen.get()
        waitFor("the kids welcome") {
            nodes(form).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Welcome to Netflix Kids Games" }
        }
        nodes(form).first { it.config.getOrNull(SemanticsProperties.TestTag) == "next_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the sign-in form") { form.findViewById<EditText>(R.id.login_email) != null }
        form.findViewById<EditText>(R.id.login_email)!!.setText("mei@example.com")
        form.findViewById<EditText>(R.id.login_password)!!.setText("secret")
        tap(form, "Sign in")

        waitFor("Mei plays") { screens.userStates().isNotEmpty() }
        assertEquals(listOf("Mei"), backend.signedInProfiles())
        // Destroyed, and its last frames run, the screen leaves Compose's static main-thread
        // dispatcher nothing queued for Robolectric to drop between tests (which would stop it for
        // the compose tests after).
        screens.closes(screen)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** In portrait a billboard takes only the height that the welcome and its Next leave. */
    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun aBillboardLeavesNextOnScreen() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var shown = false
        screen.get().setContent {
            HawkinsTheme { KidsWelcomeUi({}, {}, backend.imageUrl("kids-billboard"), null) { shown = it } }
        }
        waitFor("the billboard shows") { shown }
        val root = (screen.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        val next = nodes(screen.get()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "next_button" }
        assertTrue(next.positionInRoot.y + next.size.height <= root.view.height)
        screen.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
