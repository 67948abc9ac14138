package com.netflix.mediaclient.service.logging

/** Told when a profile switch request starts. */
fun interface ProfileSwitchMetrics {
    fun onProfileSwitchStarted()
}
