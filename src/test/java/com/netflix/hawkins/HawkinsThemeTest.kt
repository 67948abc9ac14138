/*
 * Checks that the design system's primary colour token follows the Android theme of the activity
 * that composes it, by resolving the token under a dark and a light platform theme.
 */
package com.netflix.hawkins

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.compose.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The design system resolves its colours for the theme of the screen that shows them. */
@RunWith(RobolectricTestRunner::class)
class HawkinsThemeTest {

    /**
     * Builds a fresh activity, switches its theme, then captures the colour resolved inside the
     * composition; Color.Unspecified comes back if the composition never ran.
     */
    private fun textColorOnScreenThemed(androidTheme: Int): Color {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTheme(androidTheme)
        var color = Color.Unspecified
        activity.setContent { HawkinsTheme { color = resolveColor(Token.Color.Primary) } }
        // Runs pending main-looper work so the composition has written color before it is
        // returned.
        ShadowLooper.idleMainLooper()
        return color
    }

    @Test
    fun textIsLightOnADarkScreenAndDarkOnALightOne() {
        assertEquals(Color.White, textColorOnScreenThemed(android.R.style.Theme_Material_NoActionBar))
        assertEquals(Color.Black, textColorOnScreenThemed(android.R.style.Theme_Material_Light_NoActionBar))
    }
}
