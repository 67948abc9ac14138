/*
 * Sends a GraphQL mutation that creates an SSO token and passes either the token string or an
 * error status to an SsoTokenCallback. Parse failures yield null instead of throwing, and a null
 * reply or a reply without a token becomes the dumpExlusiveSessions error. Request failures are
 * logged as an sso sign-in failure event before reaching onError.
 */
package com.netflix.mediaclient.service.user.a

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SignedInFailedWithErrors
import com.netflix.cl.model.game.AuthType
import com.netflix.cl.model.game.Error
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse

class NetworkError(private val responseCallback: SsoTokenCallback) : com.netflix.mediaclient.service.msl.a.NetworkError() {
  interface SsoTokenCallback {
    fun onSuccess(token: String)
    fun onError(status: Status?)
  }

  override fun canSendEvent(): String = "CreateSSOTokenRequest"

  /**
   * Collapses to " mutation CreateSSOToken { createSSOToken } ".
   */
  private val query: String = com.netflix.mediaclient.service.msl.a.NoConnectionError.collapseWhitespace(
    """
mutation CreateSSOToken {
  createSSOToken
}
"""
  )

  override fun ExtLogger(): String = query

  override fun JSONException(response: Status?) {
    // A null status is replaced, so the event and the callback always receive a non-null status.
    val errorStatus = response ?: com.netflix.mediaclient.android.app.AuthFailureError.dumpExlusiveSessions
    Logger.logEvent(SignedInFailedWithErrors(
      Error(errorStatus.valueOf().name, "${errorStatus.valueOf().valueOf()}", null, null),
      AuthType.sso
    ))
    responseCallback.onError(errorStatus)
  }

  override fun JSONException(response: Any?) {
    // The nullable cast lets a null parse result through, and that result takes the error branch
    // below.
    response as CreateSSOTokenResponse?
    val ssoToken = response?.valueOf?.data?.createSSOToken
    if (ssoToken != null) {
      responseCallback.onSuccess(ssoToken)
    } else {
      responseCallback.onError(com.netflix.mediaclient.android.app.AuthFailureError.dumpExlusiveSessions)
    }
  }

  override fun AuthFailureError(s: String?): Any? {
    return parseResponse(s)
  }

  private companion object {
    private fun parseResponse(response: String?): CreateSSOTokenResponse? {
      // getOrNull swallows every parse exception, so bad input reaches the success handler as
      // null.
      return runCatching { CreateSSOTokenResponse(response) }
        .getOrNull()
    }
  }
}
