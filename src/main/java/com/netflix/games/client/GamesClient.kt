package com.netflix.games.client

import android.content.Context

/** The games features' view of the app they run in, handed to each feature that GameFeaturesAgent starts. */
class GamesClient(context: Context) {
    val appContext: Context = context.applicationContext
}
