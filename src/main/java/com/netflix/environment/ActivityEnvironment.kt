package com.netflix.environment

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity that a screen's composables run in. */
class ActivityEnvironment private constructor(val activity: Activity) {
    companion object {
        fun from(activity: Activity) = ActivityEnvironment(activity)
    }
}

/** The environment of the screen being composed; null outside [ProvideActivityEnvironment]. */
val LocalActivityEnvironment = staticCompositionLocalOf<ActivityEnvironment?> { null }

/** Hands [environment] down to [content]. */
@Composable
fun ProvideActivityEnvironment(environment: ActivityEnvironment, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityEnvironment provides environment, content = content)
}
