package com.netflix.mediaclient.ui.auth

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.AuthScreens.Companion.waitFor
import com.netflix.mediaclient.ui.moderation.ModerationActivity
import com.netflix.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * A moderation warning: at the next start of the game the player's access check finds it and the
 * moderation screen shows it; the player acknowledges it, the server drops it and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ModerationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendServer.start()
    private val screens = AuthScreens(backend)

    @After
    fun stop() = backend.close()

    /** Mei, signed in, gets a warning; the moderation screen shows it at the next start of the game. */
    private fun warningShown(): ActivityController<ModerationActivity> {
        backend.addAccount("mei@example.com", "secret", "Mei")
        screens.startGame()
        val signIn = CoroutineScope(Dispatchers.IO).async {
            screens.userAgent.loginUser(LoginParams("mei@example.com", "secret"))
        }
        waitFor("Mei plays") { signIn.isCompleted && screens.userStates().isNotEmpty() }
        backend.addModerationWarning("Mei", "Be kind to other players")

        screens.startGame()
        return screens.next(ModerationActivity::class.java)
    }

    private fun acknowledge(moderation: ActivityController<ModerationActivity>) {
        compose.onNodeWithText("I understand").performClick()
        // The screen closes once its button has shown the success (an animation: the clock runs on).
        waitFor("the success is shown") { compose.mainClock.advanceTimeBy(100); moderation.get().isFinishing }
        screens.closes(moderation)
    }

    @Test
    fun aWarningIsShownAndAcknowledged() {
        val moderation = warningShown()
        compose.onNodeWithText("You received a warning").assertExists()
        acknowledge(moderation)

        assertEquals(emptyList<String>(), backend.moderationWarnings("Mei"))
    }

    @Test
    fun theWarningTurnedWithTheDeviceStillCloses() {
        val moderation = warningShown()
        moderation.recreate()
        acknowledge(moderation)
    }
}
