/*
 * Merges the latest token, notification permission and login state, and passes each settled
 * combination to TokenStateLogger for registration. When collection starts, a token is fetched and
 * the login flag is read, so a combination can form without waiting for the first token or account
 * change.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.PushTokenRegistrar
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.accountFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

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
    @OptIn(FlowPreview::class)
    suspend fun collectTokens() {
        val tokenFlow = TokenFlowEmitter(host)
        val loginFlow = LoginStateEmitter(user)

        val combinedTokens = TokenStateCombiner()

        // combineTransform waits until all three inputs have a value, and null tokens are removed
        // beforehand. Repeated triples are dropped, and a triple is registered only after 2000 ms
        // pass with no newer one, so a burst of changes yields a single registration.
        combineTransform(
            tokenState.onStart { tokenFlow.emit(this) }.filterNotNull(),
            permissionState,
            user.accountFlow().onStart { loginFlow.emit(this) },
        ) { token, permission, loggedIn ->
            combinedTokens.emit(this, token, permission, loggedIn)
        }
            .distinctUntilChanged()
            .debounce(2000L)
            .collect(TokenStateLogger(settings))
    }
}
