package com.netflix.games.social

import android.app.Application
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import org.robolectric.Robolectric
import com.cymeria.engine.standin.EngineLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // The player opens the menu from the game's access button, and its online-visibility entry.
        SocialApp.await { EngineLog.calls().any { it.startsWith("NetflixSdkActivityComponent.Native_OnUserStateChange(77, \"") } }
        while (shadowOf(app.activity).nextStartedActivity != null) Unit
        app.bridge.ShowNetflixAccessButton(false)
        SocialApp.await { shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow != null }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView.performClick()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup()
        ViewModelProvider(menu.get())[MenuSettingsViewModel::class.java].openOnlineVisibility()
        SocialApp.await { shadowOf(menu.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(menu.get()).nextStartedActivity
        ActivityScenario.launch<OnlineVisibilityActivity>(intent).use {
            compose.waitUntil(20_000) {
                runCatching { compose.onNodeWithTag("online_visibility_ONLY_FRIENDS").assertIsSelected() }.isSuccess
            }
            compose.onNodeWithTag("online_visibility_ONLY_YOU").performClick()
            compose.waitUntil(20_000) {
                runCatching { compose.onNodeWithTag("online_visibility_ONLY_YOU").assertIsSelected() }.isSuccess
            }
            assertEquals("YOU", app.backend.presenceScope(SocialApp.ME))
        }
    }
}
