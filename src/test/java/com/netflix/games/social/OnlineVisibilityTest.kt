/*
 * Starts the social app with social enabled and opens the online-visibility activity from the menu
 * event. Through the Compose test rule, it waits for the ONLY_FRIENDS option to be selected, taps
 * ONLY_YOU, waits for that selection, and checks that the backend's presence scope for the player
 * is now YOU. Each wait polls for up to 20 seconds, sending Compose apply notifications before
 * each check.
 */
package com.netflix.games.social

import com.cymeria.testing.ComposeApplyNotifications
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.cymeria.engine.standin.EngineLog
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player reads and changes who sees them online, on the screen that the menu opens. */
@RunWith(RobolectricTestRunner::class)
class OnlineVisibilityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = SocialApp()

    @After
    fun stop() {
        app.backend.close()
        EngineLog.clear()
    }

    @Test
    fun theSettingIsReadAndChanged() {
        app.backend.enableSocial("SOCIAL_MODE_LITE")
        app.start(true)
        ActivityScenario.launch<OnlineVisibilityActivity>(app.fromMenu(MenuUiEvent.OpenOnlineVisibility)).use {
            compose.waitUntil(20_000) {
                ComposeApplyNotifications.send()
                // ONLY_FRIENDS is expected as the value read at start, since the test sets no
                // presence scope on the backend.
                runCatching { compose.onNodeWithTag("online_visibility_ONLY_FRIENDS").assertIsSelected() }.isSuccess
            }
            compose.onNodeWithTag("online_visibility_ONLY_YOU").performClick()
            compose.waitUntil(20_000) {
                ComposeApplyNotifications.send()
                runCatching { compose.onNodeWithTag("online_visibility_ONLY_YOU").assertIsSelected() }.isSuccess
            }
            // Checked only once the new selection shows, so the backend write must be done by the
            // time the screen reflects it.
            assertEquals("YOU", app.backend.presenceScope(SocialApp.ME))
        }
    }
}
