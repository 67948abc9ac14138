/*
 * Fetches account data with an Apollo AccountOperation that uses SIZE_320 images and turns the
 * typed reply into AccountData for a ResultCallback. send() builds the request body by writing the
 * operation as JSON into an okio buffer, and the same operation later parses the reply string. A
 * success always reports CommonStatus.ok with a result that may be null. A failure logs an
 * identity ErrorOccurred event and reports a null result with the failing status.
 */
package com.netflix.mediaclient.service.user.a

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.Error
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.nfgsdk.internal.graphql.data.AccountOperation
import okio.Buffer

class NoConnectionError(private val responseCallback: ResultCallback) : com.netflix.mediaclient.service.msl.a.NetworkError<Any?>() {
  interface ResultCallback {
    fun onComplete(result: AccountData?, status: Status?)
  }

  /**
   * One operation instance both writes the request and parses the reply, so the two use the same
   * query shape.
   */
  private val request = AccountOperation(ImageSize.SIZE_320)

  init {
    request.document()
  }

  override fun ExtLogger(): String = TODO("Not yet implemented")

  override fun ServerError(): Any = com.netflix.mediaclient.net.JSONException.REFRESH_ACCOUNT

  override fun send(): String {
    // Serializes the request into an in-memory buffer, which is then read back as UTF-8 text.
    return Buffer().also {
      request.composeJsonRequest(BufferedSinkJsonWriter(it), CustomScalarAdapters.Empty)
    }.readUtf8()
  }

  override fun AuthFailureError(response: String): Any {
    return parseResponse(response)
  }

  @Throws(VolleyError::class)
  private fun parseResponse(response: String): AccountData {
    // Null data, account or accountFields all throw "Empty response". That error and any parse
    // exception are caught below and wrapped in a new VolleyError, so callers only ever see
    // VolleyError.
    try {
      return request.parseJsonResponse(
        Buffer().writeUtf8(response).jsonReader(),
        CustomScalarAdapters.Empty
      ).let { it.data?.account?.accountFields }
        ?.let { AccountData(it.ownerGuid, it.profiles, null, it.membershipStatus) }
        ?: throw VolleyError("Empty response")
    } catch (e: Throwable) {
      throw VolleyError(e)
    }
  }

  /**
   * The success path always sends an OK status; the result itself may be
   * null.
   */
  override fun JSONException(response: Any?) {
    responseCallback.onComplete(
      response as AccountData?,
      com.netflix.mediaclient.android.app.CommonStatus.ok
    )
  }

  /**
   * The base class result is cast, so any type other than AccountData throws ClassCastException.
   */
  override fun AuthFailureError(response: com.netflix.msl.client.AuthFailureError): Any =
    super.AuthFailureError(response) as AccountData

  override fun JSONException(response: Status) {
    // Logs the status code name and its numeric value as an identity error before the callback
    // receives a null result.
    Logger.logEvent(ErrorOccurred(
      ErrorType.identity,
      Error(
        response.statusCode.name,
        "${response.statusCode.value}",
        null,
        null
      )
    ))
    responseCallback.onComplete(null, response)
  }

  override fun canSendEvent(): String = "FetchAccountDataMSLRequest"
}
