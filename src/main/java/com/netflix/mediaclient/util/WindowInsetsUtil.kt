package com.netflix.mediaclient.util

import android.app.Activity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The system bars' insets of an activity's window, and its display cutout, as popups place themselves. */
object WindowInsetsUtil {
    private fun bars(insets: WindowInsetsCompat) = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    fun getLeftInset(insets: WindowInsetsCompat) = bars(insets).left

    fun getRightInset(insets: WindowInsetsCompat) = bars(insets).right

    fun getTopInset(insets: WindowInsetsCompat) = bars(insets).top

    fun getBottomInset(insets: WindowInsetsCompat) = bars(insets).bottom

    fun getWindowInsets(activity: Activity): WindowInsetsCompat =
        ViewCompat.getRootWindowInsets(activity.window.decorView) ?: WindowInsetsCompat.CONSUMED

    fun getCutoutInsets(activity: Activity): Insets? =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.displayCutout())
}
