package com.netflix.mediaclient.util

import android.content.Context
import android.graphics.drawable.Drawable

/** The game's own launcher icon. */
object AppIconUtil {
    fun getAppIcon(context: Context): Drawable? = context.packageManager.getApplicationIcon(context.applicationInfo)

    /** The icon's drawable resource, for views that take a resource. */
    fun getAppIconResId(context: Context): Int = context.applicationInfo.icon
}
