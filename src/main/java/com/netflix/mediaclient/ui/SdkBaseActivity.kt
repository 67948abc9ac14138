package com.netflix.mediaclient.ui

import androidx.activity.ComponentActivity

/**
 * Base of the SDK's own screens; the app-visibility tracker counts them to tell when SDK UI shows.
 */
abstract class SdkBaseActivity : ComponentActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
}
