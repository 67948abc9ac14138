package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import android.webkit.WebSettings

/** Sets up a screen that shows a web page over the game. */
object WebViewConfigurator {
    /** The window is see-through (the page draws its own backdrop) and resizes for the keyboard. */
    fun configureActivity(activity: Activity) {
        activity.window?.apply {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /** The page's settings: those of the SDK's web views, with its text at the system's size. */
    fun configureSettings(settings: WebSettings) {
        WebViewUtils.initializeIfNeeded(settings)
        settings.textZoom = 100
    }
}
