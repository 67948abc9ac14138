package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.Environment

/** The backend environment of this build: the game ships against production. */
object BuildEnvironment {
    fun current(context: Context): Environment? = Environment.PROD
}
