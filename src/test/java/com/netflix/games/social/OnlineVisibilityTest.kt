package com.netflix.games.social

import android.app.Application
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cymeria.engine.standin.EngineLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player reads and changes who sees them online, on the screen the menu opens. */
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
        org.robolectric.shadows.ShadowLog.stream = System.out
        app.backend.enableSocial("SOCIAL_MODE_LITE")
        app.start(true)
        val context = ApplicationProvider.getApplicationContext<Application>()
        OnlineVisibilityActivity.launch(context, true)
        val intent = shadowOf(context).nextStartedActivity
        ActivityScenario.launch<OnlineVisibilityActivity>(intent).use {
            try {
                compose.waitUntil(20_000) {
                    runCatching { compose.onNodeWithTag("online_visibility_ONLY_FRIENDS").assertIsSelected() }.isSuccess
                }
            } catch (e: Throwable) {
                println("OPS " + app.backend.operations())
                println(compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).printToString(maxDepth = 30))
                throw e
            }
            compose.onNodeWithTag("online_visibility_ONLY_YOU").performClick()
            compose.waitUntil(20_000) {
                runCatching { compose.onNodeWithTag("online_visibility_ONLY_YOU").assertIsSelected() }.isSuccess
            }
            assertEquals("YOU", app.backend.presenceScope(SocialApp.ME))
        }
    }
}
