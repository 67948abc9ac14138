package com.netflix.mediaclient.util

import android.content.Context
import android.graphics.drawable.Drawable

/** The game's own launcher icon. */
object AppIconUtil {
    fun getAppIcon(context: Context): Drawable? = context.packageManager.getApplicationIcon(context.applicationInfo)
}
