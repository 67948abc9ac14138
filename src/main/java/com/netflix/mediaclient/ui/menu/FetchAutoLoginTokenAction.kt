/*
 * Routes an auto-login token response to one of two callbacks: onUrl receives the token when the
 * result is Ok and the token is non-blank, otherwise onFallback runs.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.auth.ResultCode
import com.netflix.nfgsdk.internal.auth.token.AutoLoginToken
import kotlin.text.isBlank

internal class FetchAutoLoginTokenAction(
    private val response: AutoLoginToken.Response,
    private val onUrl: (String) -> Unit,
    private val onFallback: () -> Unit
) {
    fun run() {
        // Both conditions must hold, so an Ok code with a null, empty or whitespace-only token
        // still takes the fallback.
        if (
            response.resultCode == ResultCode.Ok &&
            response.token().let { url -> url != null && !url.isBlank() }
        ) {
            onUrl(response.token())
        } else {
            onFallback()
        }
    }
}
