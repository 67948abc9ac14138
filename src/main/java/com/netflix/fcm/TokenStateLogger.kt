package com.netflix.fcm

import com.netflix.games.messaging.push.PushTokenRegistrar
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector

internal class TokenStateLogger(private val target: PushTokenRegistrar) : FlowCollector<Triple<String?, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String?, Boolean, Boolean>) {
        val (token, permission, loggedIn) = value
        Log.d("nf_MessagingOnboardingAgent", "Token=$token, permission=$permission, isLoggedIn=$loggedIn")
        // The token is null when the last fetch failed, and the registrar receives that null
        // unchanged.
        target.register(token, permission, loggedIn)
    }
}
