package com.netflix.fcm

import W5.J
import W5.l
import W5.n
import W5.o
import W5.v
import com.netflix.games.messaging.push.PushTokenRegistrar
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.loginStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Combines messaging token and authentication state into single combined flow.
 */
internal class TokenCollector(
    private val host: MessagingOnboardingAgent,
    private val user: UserAgent,
    private val tokenState: MutableStateFlow<String?>,
    private val permissionState: MutableStateFlow<Boolean>,
    private val settings: PushTokenRegistrar
) {
    /**
     * Suspends while the combined flow is collected. Each triple of token, permission and login
     * state is passed to the registrar through TokenStateLogger.
     */
    suspend fun collectTokens() {
        val tokenFlow = TokenFlowEmitter(host)
        val loginFlow = LoginStateEmitter(user)

        val combinedTokens = TokenStateCombiner()

        l(
            tokenState.J { tokenFlow.emit(this) }.v(),
            permissionState,
            user.loginStateFlow().J { loginFlow.emit(this) },
        ) { token, permission, loggedIn ->
            combinedTokens.emit(this, token, permission, loggedIn)
        }
            .o()
            .n(2000L)
            .collect(TokenStateLogger(settings))
    }
}
