package com.netflix.fcm

import com.netflix.games.messaging.push.PushTokenRegistrar
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector

internal class TokenStateLogger(private val target: PushTokenRegistrar) : FlowCollector<Triple<String?, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String?, Boolean, Boolean>) {
        val (token, permission, loggedIn) = value
        Log.d("nf_MessagingOnboardingAgent", "Token=$token, permission=$permission, isLoggedIn=$loggedIn")
        // A failed fetch (null) does not come this far: the collector keeps the last token fetched.
        target.register(token, permission, loggedIn)
    }
}
