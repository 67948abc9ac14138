package com.netflix.mediaclient.util

import android.app.Activity
import android.view.WindowManager

/**
 * Sets a sheet screen's window up over the game: the keyboard resizes the content (so a text
 * field stays above it) instead of covering it.
 */
fun interfaceConfig(activity: Activity) {
    activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
