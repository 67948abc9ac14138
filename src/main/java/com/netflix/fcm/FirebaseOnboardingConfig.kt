package com.netflix.fcm

import com.netflix.mediaclient.service.InitializationAgentResult
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Whether the SDK onboards the device to push messaging itself (Firebase): the
 * "enable_firebase_onboarding" setting of the SDK's preferences ("true"), off without it.
 */
object FirebaseOnboardingConfig {
    private const val KEY = "enable_firebase_onboarding"

    fun isEnabled(): Boolean {
        val context = InitializationAgentResult.getClientContext()?.context ?: return false
        return PreferenceUtils.getString(context, KEY, null).toBoolean()
    }
}
