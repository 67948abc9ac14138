package com.netflix.mediaclient.util

import android.app.Activity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The system bars' and the display cutout's insets of an activity's window, for overlays. */
object WindowInsetsUtil {
    private fun WindowInsetsCompat.systemBars(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())

    fun getLeftInset(insets: WindowInsetsCompat): Int = insets.systemBars().left

    fun getRightInset(insets: WindowInsetsCompat): Int = insets.systemBars().right

    fun getTopInset(insets: WindowInsetsCompat): Int = insets.systemBars().top

    fun getBottomInset(insets: WindowInsetsCompat): Int = insets.systemBars().bottom

    /** The window's insets, or none while its decor view is not attached. */
    fun getWindowInsets(activity: Activity): WindowInsetsCompat =
        ViewCompat.getRootWindowInsets(activity.window.decorView) ?: WindowInsetsCompat.CONSUMED

    fun getCutoutInsets(activity: Activity): Insets? =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.displayCutout())
}
