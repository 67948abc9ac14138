/*
 * Requests the login configuration and the country list with a GraphQL query, parses the reply,
 * and routes the outcome to a ResponseCallback. A reply that cannot be parsed becomes a
 * StatusCodeError with NGP_LOGIN_CONFIG_BAD_RESPONSE. A parsed reply that lacks data, the
 * acquisition login configuration or the countries is reported as the endSession error. Request
 * failures are first logged as a password sign-in failure event and then passed to onError.
 */
package com.netflix.mediaclient.service.user.a

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SignedInFailedWithErrors
import com.netflix.cl.model.game.AuthType
import com.netflix.cl.model.game.Error
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

class AuthFailureError(
  context: Context,
  private val responseCallback: ResponseCallback
) : com.netflix.mediaclient.service.msl.a.NetworkError() {
  override fun canSendEvent(): String = "ngpLoginConfiguration"

  /**
   * Each whitespace run becomes one space, so "query {\n  ngpLoginConfiguration" becomes "query {
   * ngpLoginConfiguration", with one space at each end.
   */
  private val query: String = com.netflix.mediaclient.service.msl.a.NoConnectionError.collapseWhitespace(
    """
query {
  ngpLoginConfiguration {
    flowKey
    recaptchaConfiguration {
      siteKey
      timeoutMs
    }
    userLoginId {
      minLength
      maxLength
      validationPattern
    }
    password {
      minLength
      maxLength
      validationPattern
    }
    customerSupport {
      phoneNumber
    }
  }
    countries {
        phoneCodePrefix
        code
        name {
            value
        }
  }
}
"""
  )

  override fun ExtLogger(): String = query

  interface ResponseCallback {
    fun onSuccess(response: NgpLoginConfigurationResponse)
    fun onError(status: Status)
  }

  override fun AuthFailureError(s: String): Any {
    return parseResponse(s)
  }

  override fun JSONException(response: Status) {
    // The event records the status name and its numeric value as text.
    Logger.logEvent(SignedInFailedWithErrors(
      Error(response.valueOf().name, "${response.valueOf().valueOf()}", null, null),
      AuthType.password
    ))
    responseCallback.onError(response)
  }

  override fun JSONException(response: Any?) {
    // Expects the object built by parseResponse; any other type throws ClassCastException.
    response as NgpLoginConfigurationResponse

    val dataResponse = response.NetworkError?.data
    // Every missing part is reported with the same endSession status, so callers cannot tell which
    // part was absent.
    if (dataResponse == null) {
      responseCallback.onError(com.netflix.mediaclient.android.app.AuthFailureError.endSession)
      return
    }

    // check acquisitionLoginConfiguration
    val acquisitionLoginConfiguration = dataResponse.acquisitionLoginConfiguration
    if (acquisitionLoginConfiguration == null) {
      responseCallback.onError(com.netflix.mediaclient.android.app.AuthFailureError.endSession)
      return
    }

    "NgpLoginConfigurationResponse acquisitionLoginConfiguration=${acquisitionLoginConfiguration}"

    // check countries
    val countries = response.NetworkError?.data?.countries
    if (countries == null) {
      responseCallback.onError(com.netflix.mediaclient.android.app.AuthFailureError.endSession)
      return
    }

    // Reached only when data, the acquisition configuration and the countries are all present.
    responseCallback.onSuccess(response)
  }

  private companion object {
    private fun parseResponse(response: String): NgpLoginConfigurationResponse {
      "raw response: $response"
      // Any exception from parsing, including malformed JSON, is rethrown as StatusCodeError
      // carrying the original message.
      return runCatching { NgpLoginConfigurationResponse(response) }
        .getOrElse {
          throw StatusCodeError(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE, it.message)
        }
    }
  }
}
