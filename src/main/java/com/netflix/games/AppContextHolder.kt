package com.netflix.games

import android.content.Context

/** The application's context, for the games features that keep state beyond a screen. */
object AppContextHolder {
    lateinit var appContext: Context
}
